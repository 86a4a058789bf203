package messageparser;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;

import java.util.Deque;

public abstract class MessageParser {

    public static final Joiner joiner = Joiner.on("");

    /**
     * Parses a segment of the message.
     *
     * @param keyPath key path so far (as built by previous segments on the path to the root)
     * @param message the message fragment to process
     * @param offset  the offset into the beginning of the message fragment being processed
     * @param builder the nodes parsed so far
     * @return length of the processed segment, its children included
     */
    public static int parseSegment(Deque<StringBuilder> keyPath,
                                      String message,
                                      int offset,
                                      ImmutableMap.Builder<String, MessageBranch> builder) {
        // A segment's key runs up to the first of & ? ! : , or to the end of the message. Only ! ?
        // : and , record an entry; & only opens child segments.
        final int length = message.length();

        char branchType = 0;
        int curr;
        for (curr = offset; curr < length; curr++) {
            branchType = message.charAt(curr);

            if (branchType == '&' || branchType == '?' || branchType == '!' || branchType == ':' || branchType == ',') {
                break;
            }
        }

        CharSequence key = message.subSequence(offset, curr);
        // Keys go onto the front reversed, so the joined path lists the deepest segment first. For
        // example, "a&b?," yields the key "ba".
        keyPath.push(new StringBuilder(key).reverse());

        if (branchType == '!' || branchType == '?' || branchType == ':' || branchType == ',') {
            String fullKey = joiner.join(keyPath);
            // An empty path adds no entry.
            if (fullKey.length() > 0) {
                builder.put(fullKey, MessageBranch.fromCode(branchType));
            }
        }

        // Steps past the delimiter, so children start right after it.
        curr++;

        // unless the segment ends here, its child segments follow until a '?' or ',' closes it
        if (branchType != '?' && branchType != ',') {
            while (curr < length) {
                int processed = parseSegment(keyPath, message, curr, builder);

                curr += processed;

                if (curr >= length) {
                    break;
                }

                char stopType = message.charAt(curr);
                if (stopType == '?' || stopType == ',') {
                    curr++;
                    break;
                }
            }
        }

        keyPath.pop();

        // The length covers the key, its delimiter, all children and the closing '?' or ','.
        return curr - offset;
    }

    /**
     * Parses the message into a map from each key path to its branch type.
     *
     * @param message the message to parse
     * @return the key paths found in the message with their branch types
     */
    public static ImmutableMap parse(String message) {
        ImmutableMap.Builder<String, MessageBranch> builder = ImmutableMap.builder();

        int processed;
        // Each top-level segment starts with an empty path. An empty message gives an empty map,
        // and build() throws if two segments produce the same key.
        for (int i = 0, length = message.length(); i < length; i += processed) {
            Deque<StringBuilder> keySequence = Queues.newArrayDeque();
            processed = parseSegment(keySequence, message, i, builder);
        }

        return builder.build();
    }
}
