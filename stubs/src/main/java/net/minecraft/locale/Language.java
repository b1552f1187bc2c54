// Stand-in for Minecraft's Language (not the real game): en_us translations read from assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.ClasspathResources;
import host.TinyJson;
import net.minecraft.network.chat.Component;

public final class Language {
    private static Map<String, String> translations;

    private Language() {
    }

    /** Host: (re)reads every en_us.json the class loader can see. */
    @SuppressWarnings("unchecked")
    public static synchronized void load(ClassLoader loader) {
        Map<String, String> loaded = new HashMap<>();
        for (Map.Entry<String, List<String>> file : ClasspathResources.find(loader, "assets", "/lang/en_us.json").entrySet()) {
            for (String content : file.getValue()) {
                ((Map<String, Object>) TinyJson.parse(content)).forEach((key, value) -> loaded.put(key, String.valueOf(value)));
            }
        }
        translations = loaded;
    }

    /** Host: the translation of key, or the key itself when there is none (files are read on first use). */
    public static synchronized String get(String key) {
        if (translations == null) {
            load(Thread.currentThread().getContextClassLoader());
        }
        return translations.getOrDefault(key, key);
    }

    /** Host: the translation with %s / %d / %n$s replaced by the arguments and %% by %; the key when arguments are missing. */
    public static String format(String key, Object[] args) {
        String pattern = get(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
                continue;
            }
            int j = i + 1;
            int index = -1;
            int digits = j;
            while (digits < pattern.length() && Character.isDigit(pattern.charAt(digits))) {
                digits++;
            }
            if (digits > j && digits < pattern.length() && pattern.charAt(digits) == '$') {
                index = Integer.parseInt(pattern.substring(j, digits)) - 1;
                j = digits + 1;
            }
            char conversion = j < pattern.length() ? pattern.charAt(j) : '\0';
            if (conversion == '%' && index < 0) {
                out.append('%');
                i = j;
            } else if (conversion == 's' || conversion == 'd') {
                int argIndex = index >= 0 ? index : next++;
                if (argIndex >= args.length) {
                    return key; // as the game does when a translation does not fit its arguments
                }
                Object arg = args[argIndex];
                out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
                i = j;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
