// Stand-in for the Alipay security SDK's unserved text.StringUtils (the members a_2 calls).
package text;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
