/*
 * Base matcher that runs the subclass's getText on a request and requires the whole text to match
 * the regex; null text never matches.
 */
package okhttp3.mock.matchers;

import java.util.regex.Pattern;

import okhttp3.Request;

public abstract class PatternMatcher implements Matcher {

    protected final Pattern pattern;

    public PatternMatcher(final Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public String failReason(final Request request) {
        final CharSequence actual = getText(request);
        // The expected value shown is the regex source, so it includes any quoting.
        return MatcherHelper.reason(pattern.pattern(), actual);
    }

    protected abstract CharSequence getText(Request request);

    @Override
    public boolean matches(final Request request) {
        final CharSequence actual = getText(request);
        return actual != null && pattern.matcher(actual).matches();
    }
}
