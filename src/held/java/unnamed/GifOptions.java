/*
 * Defines two load options, each keyed by a fixed string name: the decode format, defaulting to
 * DecodeFormatType.defaultFormat, and a flag that turns animation off, defaulting to false.
 */
package unnamed;

public abstract class GifOptions {

    public static final LoadOption decodeFormatOption =
            LoadOption.of(DecodeFormatType.defaultFormat, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    public static final LoadOption disableAnimationOption =
            LoadOption.of(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
