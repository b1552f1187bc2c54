// Stand-in helper (not part of the real game): finds data and asset files on the classpath, as the game's resource manager would.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ClasspathResources {
    private ClasspathResources() {
    }

    /** Every classpath file under root ("data" or "assets") whose name ends with suffix: relative path -> list of contents (one per classpath entry). */
    public static Map<String, List<String>> find(ClassLoader loader, String root, String suffix) {
        Map<String, List<String>> found = new TreeMap<>();
        try {
            Enumeration<URL> urls = loader.getResources(root);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                // Only file and jar URLs are read; resources under any other protocol are skipped
                // without error.
                if ("file".equals(url.getProtocol())) {
                    Path base = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            String name = root + "/" + base.relativize(file).toString().replace('\\', '/');
                            if (Files.isRegularFile(file) && name.endsWith(suffix)) {
                                found.computeIfAbsent(name, k -> new ArrayList<>()).add(Files.readString(file, StandardCharsets.UTF_8));
                            }
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = entries.nextElement();
                            if (!entry.isDirectory() && entry.getName().startsWith(root + "/") && entry.getName().endsWith(suffix)) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    found.computeIfAbsent(entry.getName(), k -> new ArrayList<>()).add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
