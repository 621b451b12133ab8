// Stand-in for BGABanner (cn.bingoogolapple.bgabanner), not served: the size bounds a caller may
// give with local drawables in BGABanner.setData. The pages built here always fill the banner, so
// the bounds are only kept.
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    final int maxWidth;
    final int maxHeight;
    final float minWidth;
    final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
