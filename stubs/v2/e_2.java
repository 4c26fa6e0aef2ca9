// Stand-in for the Google Mobile Ads SDK's ad request, which no registry here serves.
package v2;

public class e_2 {
    /** The request's builder. */
    public static class a_2 {
    }

    public e_2(a_2 builder) {
    }
}
