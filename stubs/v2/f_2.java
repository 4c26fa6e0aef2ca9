// Stand-in for the Google Mobile Ads SDK's ad size, which no registry here serves.
package v2;

public class f_2 {
    /** The 320 x 50 banner. */
    public static final f_2 h = new f_2();
}
