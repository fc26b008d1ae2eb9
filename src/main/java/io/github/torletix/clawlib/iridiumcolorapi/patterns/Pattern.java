package io.github.torletix.clawlib.iridiumcolorapi.patterns;

/**
 * Represents a processing pattern.
 */
public interface Pattern {
    /**
     * Applies this pattern to the given text and returns the result.
     */
    String process(String s);
}
