// Stand-in host record (not the real game): one piece of text drawn on the GUI or in the world.
package host.client;

public record DrawnText(String text, float x, float y, int color) {
}
