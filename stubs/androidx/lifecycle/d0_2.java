// Stand-in for the ads library's holder of ad-unit ids, which its ads read (the ads SDK is not rebuilt).
package androidx.lifecycle;

public final class d0_2 {
    public static String C;
    public static String D;
    public static String E;
    public static String F;
}
