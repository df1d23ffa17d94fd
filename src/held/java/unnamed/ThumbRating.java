/*
 * Immutable thumbs rating with two flags. The no-argument constructor makes an unrated value with
 * both flags false; the boolean constructor makes a rated value that is up or down. Equality and
 * hashing use both flags.
 */
package unnamed;

import java.util.Arrays;

public final class ThumbRating extends RatingBase {
    static {
        // Makes sure PlatformUtil is initialized before the keys below
        int apiLevel = PlatformUtil.apiLevel;
    }

    /**
     * The bundle keys are the base-36 forms of 1 and 2, that is, the strings "1" and "2".
     */
    public static final String FIELD_IS_RATED = Integer.toString(1, 36);
    public static final String FIELD_IS_THUMBS_UP = Integer.toString(2, 36);
    public static final BundleCreator CREATOR = new BundleCreator(22);
    public final boolean isRated;
    public final boolean isThumbsUp;

    public ThumbRating() {
        this.isRated = false;
        this.isThumbsUp = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ThumbRating) {
            ThumbRating thumbRating = (ThumbRating) obj;
            // Two unrated values are always equal, since both flags are false in each.
            if (this.isThumbsUp == thumbRating.isThumbsUp && this.isRated == thumbRating.isRated) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two flags that equals compares, so equal ratings hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isRated), Boolean.valueOf(this.isThumbsUp)});
    }

    /**
     * Sets isRated to true, so a value from this constructor never equals an unrated one.
     */
    public ThumbRating(boolean isThumbsUp) {
        this.isRated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
