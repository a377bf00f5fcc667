package app.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.fragment.util.TextBuilderUtils;

/**
 * Logging utility class.
 *
 * <p/>
 * Internally, it keeps an array of {@link LogTree}s, which are responsible for "writing" each message to a
 * desired output or sink.
 * <p/>
 * A message can be tagged via the {@link Logger#tag(String)} method, which returns a tree that forwards
 * each call to all active trees:
 * <pre>
 *     Logger
 *         .tag("My Operation Tag")
 *         .info("Simple message");
 * </pre>
 *
 * @see LogTree
 */
public final class Logger {

    /**
     * Shared empty array, so activeTrees is never null and broadcasting with no active tree does
     * nothing.
     */
    public final static LogTree[] EMPTY_TREES = {};

    public final static List<LogTree> trees = new ArrayList<>();

    /**
     * Every broadcast call reads this without locking; volatile makes a newly assigned array
     * visible to all threads.
     */
    public static volatile LogTree[] activeTrees = EMPTY_TREES;

    /**
     * Forwards each level method to every active tree. Only those methods are overridden; calling
     * prepareLog on it reaches log and throws AssertionError.
     */
    public final static LogTree broadcast = new LogTree() {
        @Override public void log(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }

        @Override public void debug(String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.debug(message, args);
            }
        }

        @Override public void error(String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.error(message, args);
            }
        }

        @Override public void error(Throwable t) {
            for (LogTree tree : activeTrees) {
                tree.error(t);
            }
        }

        @Override public void error(Throwable t, String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.error(t, message, args);
            }
        }

        @Override public void info(String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.info(message, args);
            }
        }

        @Override public void verbose(String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.verbose(message, args);
            }
        }

        @Override public void warn(String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.warn(message, args);
            }
        }

        @Override public void warn(Throwable t, String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.warn(t, message, args);
            }
        }
    };

    /**
     * Sets the tag only on trees active right now; each tree drops it after the next message it
     * handles on this thread.
     */
    public static LogTree tag(String tag) {
        for (LogTree tree : activeTrees) {
            tree.threadTag.set(tag);
        }
        return broadcast;
    }

    /**
     * A single log sink.
     * This can be chained by grouping in another tree, allowing messages to be sent to multiple sinks.
     */
    public abstract static class LogTree {

        /** Tag for the next message, kept separately for each thread. */
        public final ThreadLocal<String> threadTag = new ThreadLocal<>();

        /** Write a debug message to the log. */
        public void debug(String message, Object... args) {
            prepareLog(Log.DEBUG, null, message, args);
        }

        /** Write an error message to the log. */
        public void error(String message, Object... args) {
            prepareLog(Log.ERROR, null, message, args);
        }

        /** Write an error message to the log. */
        public void error(Throwable t) {
            prepareLog(Log.ERROR, t, null);
        }

        /** Write an error message to the log. */
        public void error(Throwable t, String message, Object... args) {
            prepareLog(Log.ERROR, t, message, args);
        }

        /**
         * t must be non-null. The 256-character starting buffer grows as needed for longer traces.
         */
        public final String stackTraceToString(Throwable t) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        /** Write an information or status message to the log. */
        public void info(String message, Object... args) {
            prepareLog(Log.INFO, null, message, args);
        }

        /** Formats the message, appends the stack trace if any, and passes it to {@link #log}. */
        public final void prepareLog(int priority, Throwable t, String message, Object... args) {
            // Read and cleared before any early return, so a tag applies to at most one message,
            // even a dropped one.
            String tag = threadTag.get(); // Consume the tag when it is possible.
            if (tag != null) {
                threadTag.remove();
            }

            // Empty is treated exactly like null below.
            if (message != null && message.length() == 0) { // empty string is never valid/acceptable.
                message = null;
            }

            // With no message and no throwable nothing is logged; with only a throwable its stack
            // trace becomes the message.
            if (message == null) {
                if (t == null) {
                    return; // Fail-Fast.
                }
                message = stackTraceToString(t);
            } else {
                // Formats only when args are given, so a message containing '%' but no args passes
                // through unchanged.
                if (args != null && args.length > 0) {
                    message = String.format(message, args);
                }
                // The trace follows a newline; t is still passed on to log as well.
                if (t != null) { // Sometimes, we'd also like include stack trace.
                    message = TextBuilderUtils.concatTwoStringsBuilder(message, "\n")
                            .append(stackTraceToString(t))
                            .toString();
                }
            }

            log(priority, tag, message, t);
        }

        /** Write a verbose message to the log. */
        public void verbose(String message, Object... args) {
            prepareLog(Log.VERBOSE, null, message, args);
        }

        /** Write a warning message to the log. */
        public void warn(String message, Object... args) {
            prepareLog(Log.WARN, null, message, args);
        }

        /** Write a warning message to the log. */
        public void warn(Throwable t, String message, Object... args) {
            prepareLog(Log.WARN, t, message, args);
        }

        /**
         * message is never null here; tag is null unless one was set for this thread.
         */
        public abstract void log(int priority, String tag, String message, Throwable t);

    } // class LogTree

} // class Logger
