// Stand-in for the Google Mobile Ads SDK's ad load error, which no registry here serves.
package v2;

public class i_2 {
}
