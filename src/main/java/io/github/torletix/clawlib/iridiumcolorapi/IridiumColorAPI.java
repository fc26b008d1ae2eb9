/*
 * Each PATTERNS entry rewrites the string in list order before translateAlternateColorCodes
 * handles &; the list overload builds a new list, each element run through the same steps.
 */
package io.github.torletix.clawlib.iridiumcolorapi;

import io.github.torletix.clawlib.iridiumcolorapi.patterns.Pattern;
import net.md_5.bungee.api.ChatColor;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Colours text: hex colours written as &#RRGGBB, then the & colour codes.
 */
public class IridiumColorAPI {
    /**
     * Needs exactly six hex digits after &#; a three-digit form such as &#abc is left as text.
     */
    private static final java.util.regex.Pattern HEX = java.util.regex.Pattern.compile("&#([0-9a-fA-F]{6})");

    private static final List<Pattern> PATTERNS = List.of(
            s -> HEX.matcher(s).replaceAll(match -> ChatColor.of("#" + match.group(1)).toString())
    );

    public static String process(String string) {
        for (Pattern pattern : PATTERNS) {
            string = pattern.process(string);
        }
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public static List<String> process(List<String> strings) {
        return strings.stream().map(IridiumColorAPI::process).collect(Collectors.toList());
    }
}
