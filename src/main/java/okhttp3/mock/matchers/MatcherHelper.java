/*
 * Static helpers that build regex Patterns from quoted literal text for whole, prefix or suffix
 * matching, plus a failure-message formatter.
 */
package okhttp3.mock.matchers;

import java.util.regex.Pattern;

public final class MatcherHelper {

	private MatcherHelper() {
	}

	public static Pattern any() {
		return Pattern.compile(".*");
	}

	public static Pattern exact(final String expected) {
		// Quoting makes metacharacters literal, so "a.b" does not match "axb".
		return Pattern.compile(Pattern.quote(expected));
	}

	public static Pattern prefix(final String expected) {
		return Pattern.compile("^" + Pattern.quote(expected) + ".*$");
	}

	public static String reason(final CharSequence expected,
			final CharSequence actual) {
        return "expected=" + expected + ";actual=" + actual;
    }

	public static Pattern suffix(final String expected) {
		return Pattern.compile("^.*" + Pattern.quote(expected) + "$");
	}
}
