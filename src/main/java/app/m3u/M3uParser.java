package app.m3u;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Line rules of MainActivity.parsePlaylist: the #EXTM3U header, each #EXTINF line into a Channel,
 * and the hand-over of the channel being built.
 */
public class M3uParser {
    public static M3uParser instance;
    /** The channel whose #EXTINF was read last and that is not handed over yet. */
    public Channel currentChannel;

    /**
     * A key of word characters and hyphens, then a double-quoted value with no escapes, e.g.
     * group-title="News" gives group-title and News. A value cannot contain a quote.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    /**
     * An optional minus and digits at the start only: "-1 tvg-id" gives -1, "10.5" gives 10.
     */
    private static final Pattern DURATION = Pattern.compile("^-?\\d+");

    /** Trims a line; null (the end of the stream) stays null. */
    public String normalize(String line) {
        return line == null ? null : line.trim();
    }

    public PlaylistHeader parseHeader(String line) {
        PlaylistHeader header = new PlaylistHeader();
        // Every key="value" pair on the line is kept, in line order.
        header.attributes = parseAttributes(line);
        return header;
    }

    /**
     * Reads the text after "#EXTINF:": the duration, then attributes such as tvg-logo="..." and
     * group-title="...", then the name after the first comma outside quotes. For example
     * {@code -1 tvg-logo="http://x/a.png" group-title="News",BBC} gives duration -1, that logo, group
     * News and name BBC.
     */
    public Channel parseChannel(String line) {
        Channel channel = new Channel();
        int comma = -1;
        boolean quoted = false;
        // Stops at the first comma outside quotes, so group-title="A,B" does not split the line.
        // Later commas stay in the name.
        for (int i = 0; i < line.length() && comma < 0; i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                comma = i;
            }
        }
        String info = comma < 0 ? line : line.substring(0, comma);
        // No such comma: the name is null and the whole line is read for duration and attributes.
        channel.channelName = comma < 0 ? null : line.substring(comma + 1).trim();
        Matcher duration = DURATION.matcher(info.trim());
        if (duration.find()) {
            // More digits than an int holds throws NumberFormatException.
            channel.duration = Integer.parseInt(duration.group());
        }
        // Read from the part before the comma only, so a name that looks like x="y" is not taken
        // as an attribute. A repeated key keeps its last value.
        Map<String, String> attributes = parseAttributes(info);
        channel.logoUrl = attributes.get("tvg-logo");
        channel.groupTitle = attributes.get("group-title");
        channel.type = attributes.get("type");
        channel.dlnaExtras = attributes.get("dlna_extras");
        channel.plugin = attributes.get("plugin");
        return channel;
    }

    /** Hands the channel being built over to the element, and starts with none. */
    public void flushChannel(PlaylistElement element) {
        // Does nothing when no channel is pending, so a second call never adds the same channel
        // twice.
        if (currentChannel != null) {
            element.add(currentChannel);
            currentChannel = null;
        }
    }

    private static Map<String, String> parseAttributes(String text) {
        Map<String, String> attributes = new LinkedHashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(text);
        while (matcher.find()) {
            attributes.put(matcher.group(1), matcher.group(2));
        }
        return attributes;
    }
}
