/*
 * Shows every launchable app on the device in a six-column grid and lets the user start one, or
 * press the menu key to open a dialog that starts, uninstalls or shows system details for the
 * focused app. onActivityCreated sets up the grid, loads the list through getAllApps, and wires
 * the click, selection and key listeners. getAllApps builds its list from getAllResolveInfos,
 * which merges leanback-launcher and launcher activities. Selecting a grid item stores its
 * ApplicationInfo in currApplicationInfo, which the menu dialog reads when it opens. A package
 * receiver registered after setup reloads the list, and onDestroy unregisters it.
 */
package com.zaltatro.efile.activity.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.apps.ApplicationInfo;
import com.zaltatro.efile.databinding.FragmentAppsBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentApps extends Fragment {

    private static final String TAG = "FragmentApps";
    private FragmentAppsBinding binding;
    /**
     * Last item reported by the selection listener, or null when the selected view has no tag;
     * createMenuDialog does nothing while this is null.
     */
    private ApplicationInfo currApplicationInfo = null;

    public static FragmentApps newInstance() {

        return new FragmentApps();
    }

    /**
     * Any install, removal or change broadcast reloads the whole list rather than patching the one
     * affected entry.
     */
    private BroadcastReceiver appReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {

            LogsOut.v(TAG, "onReceive：" + intent.getAction());
            //重新获取app信息列表，并刷新界面
            refreshAppData();

        }
    };

    private void registerBroadcast() {

        // 这个监听 安装和卸载
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry the app as a package: URI, so without this data scheme the
        // filter would match none of them.
        filter.addDataScheme("package");
        // The registerReceiver overload that takes flags exists only from API 26, so older
        // releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            getContext().registerReceiver(appReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            getContext().registerReceiver(appReceiver, filter);
        }
    }


    /**
     * Runs after onCreateView, so binding is already inflated when initView, initData and
     * initListener use it; the receiver is registered only after the first load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG, "onActivityCreated");
        initView();
        initData();
        initListener();

        //注册广播监听
        registerBroadcast();
    }

    private void initData() {

        LogsOut.i(TAG, "initData");
        // getAllApps returns null when three or fewer apps are found, and that value is passed
        // straight to the binding.
        binding.setAppslist(getAllApps(getContext()));

    }

    private void initView() {

        binding.gvApps.setNumColumns(6);
        binding.gvApps.setSelector(R.drawable.anim11);
        binding.gvApps.setMySelector(R.drawable.gridview_focusedbg);
        binding.gvApps.setMyScaleValues(1.1f, 1.1f);
    }

    private void initListener() {
        binding.gvApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Each grid cell's tag holds its ApplicationInfo; views without a tag are ignored.
                if (view != null && view.getTag() != null) {
                    ApplicationInfo applicationInfo = (ApplicationInfo) view.getTag();
                    startActivitySafely(getContext(), applicationInfo.intent);
                }
            }
        });
        binding.gvApps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG,"子元素选择事件");
                // Tracking the selection here is what lets the menu key act on the focused app,
                // because key events arrive at the grid and not at the cell.
                if (view != null && view.getTag() != null) {
                    currApplicationInfo = (ApplicationInfo) view.getTag();
                } else {
                    currApplicationInfo = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.gvApps.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down event opens the dialog, so one press opens it once; returning
                // false leaves the key for the grid's own handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MENU:
                            createMenuDialog();
                            break;
                    }
                }
                return false;
            }
        });
    }
    private void createMenuDialog(){

        // With nothing selected, or no component, there is no package to act on.
        if(currApplicationInfo==null||currApplicationInfo.componentName==null){
            return;
        }
        // Start, uninstall and details use this app and package name, captured when the dialog opens.
        final ApplicationInfo menuApp=currApplicationInfo;
        final String pkgname=currApplicationInfo.componentName.getPackageName();
        if(StringUtils.isTrimEmpty(pkgname)){
            return;
        }
        final Dialog dialog=new Dialog(getContext(), R.style.dialogNoBg);
        View view= LayoutInflater.from(getContext()).inflate(R.layout.menu_dialog,null);
        TextView menuTitle =  view.findViewById(R.id.tv_menu_title);
        // The title is read from currApplicationInfo at creation, so it matches menuApp and
        // pkgname.
        menuTitle.setText(currApplicationInfo.title);

        view.findViewById(R.id.app_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivitySafely(getContext(), menuApp.intent);

                dialog.dismiss();
            }
        });

        view.findViewById(R.id.app_uninstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                PackageManager packageManager=getContext().getPackageManager();
                try {
                    // The package is looked up again at click time; if it was removed meanwhile,
                    // NameNotFoundException skips the dismiss and the dialog stays open.
                    PackageInfo packageInfo=packageManager.getPackageInfo(pkgname,PackageManager.GET_CONFIGURATIONS);
                    // System apps carry FLAG_SYSTEM and only get a toast; any other app gets the
                    // platform uninstall prompt for package:<name> through ACTION_DELETE.
                    if((packageInfo.applicationInfo.flags& android.content.pm.ApplicationInfo.FLAG_SYSTEM)!=0){
                        //系统应用不能卸载
                        ToastUtils.showLong(R.string.toast_uninstall_failure);

                    }else{
                        Intent intent=new Intent();
                        Uri uri=Uri.parse("package:"+pkgname);
                        intent.setAction(Intent.ACTION_DELETE);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    dialog.dismiss();

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        view.findViewById(R.id.app_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system settings page for this package, built from the same package:
                // URI form as the uninstall request.
                Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:"+pkgname));
                getContext().startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();

    }
    /**
     * addFlags adds NEW_TASK to any flags already on the intent. Any exception from
     * the launch, including a null intent, is swallowed, so the click simply does nothing.
     */
    public void startActivitySafely(Context context, Intent intent) {

        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is created here, before onActivityCreated, which needs it for initView,
        // initData and initListener.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false);
        return binding.getRoot();
    }

    /**
     * 获得系统中所有带图标的app
     */
    public static List<ApplicationInfo> getAllApps(Context context) {

        LogsOut.v(TAG, "获得系统中所有带图标的app");
        // Each usable resolved activity becomes one ApplicationInfo holding its label, icon and a
        // component made from the package name and activity name.
        List<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = getAllResolveInfos(context);
        if (resolveInfos != null) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                // Entries without activity info cannot give a package or component, so they are
                // skipped.
                if (resolveInfo == null || resolveInfo.activityInfo == null) {
                    continue;
                }
                if (resolveInfo.activityInfo.applicationInfo != null) {

                    ApplicationInfo applicationInfo = new ApplicationInfo();
                    applicationInfo.title = resolveInfo.loadLabel(packageManager);
                    // The launch flags open the app in its own task and reset that task if needed.
                    applicationInfo.setActivity(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name),
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    applicationInfo.icon = resolveInfo.activityInfo.loadIcon(packageManager);
                    // Duplicates are dropped by List.contains, which compares entries with
                    // ApplicationInfo's equals.
                    if (!apps.contains(applicationInfo)) {
                        apps.add(applicationInfo);
                    }

                }
            }
        }

        // Three or fewer apps are treated as a failed query and yield null; for example, two found
        // gives null and four gives the list.
        if (apps.size() > 3) {
            LogsOut.v(TAG, "系统中带图标的应用的数量：" + apps.size());
            return apps;
        } else {
            LogsOut.v(TAG, "系统中带图标的应用获取异常，重新获取");
            return null;
        }
    }

    /**
     * 获取系统中带Luncher属性的APP
     */
    public static List<ResolveInfo> getAllResolveInfos(Context context) {


        LogsOut.v(TAG, "获取系统中带桌面属性的应用");
        PackageManager packageManager = context.getPackageManager();
        // Two queries: ordinary launcher activities, then TV leanback launcher activities.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launcherInfos = packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL);

        Intent leanbackIntent = new Intent(Intent.ACTION_MAIN, null);
        leanbackIntent.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        List<ResolveInfo> leanbackInfos = packageManager.queryIntentActivities(leanbackIntent, PackageManager.MATCH_ALL);


        // Leanback entries go in first, so they win when a package has both kinds.
        List<ResolveInfo> allResolveInfos=new ArrayList();
        if(leanbackInfos!=null){
            allResolveInfos.addAll(leanbackInfos);
        }

        //将launcherInfos中的信息剔除掉和leanbackInfos中相同项，同时加到 allResolveInfos
        if (launcherInfos != null) {

            for (ResolveInfo launcherInfo : launcherInfos) {
                boolean have = false;
                String packageName1 = launcherInfo.activityInfo.packageName;
                // A launcher entry is dropped when any leanback entry has the same package name,
                // ignoring case; if package A has both kinds, only its leanback entry remains.
                for (ResolveInfo leanbackInfo : leanbackInfos) {
                    String packageName2 = leanbackInfo.activityInfo.packageName;
                    if (packageName1 != null && packageName2 != null && packageName2.equalsIgnoreCase(packageName1)) {
                        have = true;
                        break;
                    }
                }
                if (!have) {
                    allResolveInfos.add(launcherInfo);
                }
            }

            // The merged list is sorted by display label only when it has more than three entries;
            // three or fewer gives null, and so does a null launcher result.
            if(allResolveInfos.size()>3){
                Collections.sort(allResolveInfos, new ResolveInfo.DisplayNameComparator(packageManager));
                LogsOut.v(TAG, "系统中带桌面属性的应用的数量：" + allResolveInfos.size());
                return allResolveInfos;
            } else {
                LogsOut.v(TAG, "重新获得系统中带桌面属所有应用列表");
                return null;
            }



        } else {
            return null;
        }

    }


    private void refreshAppData() {
        // registerReceiver without a handler delivers onReceive on the main thread, so the binding
        // is updated there.
        initData();
    }

    /**
     * Returns the last selected app, or null when nothing with a tag is selected.
     */
    public ApplicationInfo getCurrApplicationInfo() {
        return currApplicationInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogsOut.v(TAG, " apps  onDestroy：");
        if (appReceiver != null) {

            // This is the counterpart of registerBroadcast; registration and unregistration must
            // stay paired.
            getContext().unregisterReceiver(appReceiver);
        }
    }
}
