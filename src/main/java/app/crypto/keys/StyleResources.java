/*
 * Keeps three style ids as public static ints that any code may reassign.
 */
package app.crypto.keys;

public abstract class StyleResources {
    public static int SwitchCompat = 2132017691;
    public static int Widget_DiscreteIndicatorTextAppearance = 2132018137;
    public static int Widget_DiscreteSeekBar = 2132018138;
}
