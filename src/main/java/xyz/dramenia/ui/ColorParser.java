package xyz.dramenia.ui;

/**
 * Builds the theme's colours from hex strings ("#RRGGBB" or "#AARRGGBB").
 */
public final class ColorParser {
    private ColorParser() {
    }

    /**
     * name is the parameter name checked for null; hexString is the colour kept.
     */
    public static ColorValue parse(String value, String name, String hexString) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return parse(hexString);
    }

    public static ColorValue parse(String hexString) {
        return new ColorValue(hexString);
    }
}
