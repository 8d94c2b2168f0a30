// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, not served). There is no
// generated mapper: the binding class of a layout is found by name, <R package>.databinding.
// <CamelCaseLayoutName>BindingImpl, built through its (DataBindingComponent, View) constructor.
// The binding is kept on its root view under the id tag R.id.dataBinding (the plain tag stays free).
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class DataBindingUtil {
    private static final Map<Integer, Constructor<?>> BINDERS = new HashMap<>();
    private static DataBindingComponent sDefaultComponent;
    private static int sBindingKey;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        boolean useChildren = parent != null && attachToParent;
        int start = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(component, useChildren ? parent.getChildAt(start) : view, layoutId);
    }

    /** Sets the activity's content to layoutId and returns the binding of the added view. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** The binding kept on view (the root of a bound layout), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object binding = view == null ? null : view.getTag(bindingKey(view));
        return binding instanceof ViewDataBinding ? (T) binding : null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding existing = getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Resources res = root.getResources();
        String name = res.getResourceEntryName(layoutId);
        Object tag = root.getTag();
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        try {
            return (T) binder(res, layoutId, name).newInstance(component, root);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class for layout " + name, e);
        }
    }

    private static synchronized Constructor<?> binder(Resources res, int layoutId, String name)
            throws ReflectiveOperationException {
        Constructor<?> ctor = BINDERS.get(layoutId);
        if (ctor == null) {
            StringBuilder cls = new StringBuilder(res.getResourcePackageName(layoutId)).append(".databinding.");
            for (String part : name.split("_")) {
                if (!part.isEmpty()) {
                    cls.append(Character.toUpperCase(part.charAt(0))).append(part, 1, part.length());
                }
            }
            ctor = Class.forName(cls.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class);
            BINDERS.put(layoutId, ctor);
        }
        return ctor;
    }

    /** The id resource (dataBinding) a binding is kept under on its root view. */
    static int bindingKey(View view) {
        if (sBindingKey == 0) {
            sBindingKey = view.getResources().getIdentifier("dataBinding", "id", view.getContext().getPackageName());
        }
        return sBindingKey;
    }
}
