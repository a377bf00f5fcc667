/*
 * Static helpers grouped in one class: OkHttp call tracing, RecyclerView scrollbar math, Glide
 * image-header probing that tries each parser in turn, Arrow Option and Either helpers, prefixed
 * logging and small argument checks. Tracing keeps per-request state in the shared map g.c_3,
 * keyed by Request. executeWithTracing calls trackRequest in the PRE_EXEC phase first, since only
 * that phase can create and register an e_2 for the Request. Later, finishRequest stamps the
 * outcome and calls trackRequest again, which passes the phase to the registered e_2 and removes
 * the entry once its c_3 flag is set.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.util.Property;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import e.c.a.k.OrientationReader;
import e.c.a.k.TypeReader;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import e.d.a.a.m;
import e.d.a.a.n_2;
import e.d.a.a.r_2;
import e.d.a.a.s_2;
import e.d.a.a.w_2;
import e.d.a.a.y.c;
import e.d.a.c.d;
import e.d.a.c.e_2;
import e.d.a.c.g;
import e.d.a.c.h;
import e.d.a.c.i;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.NoWhenBranchMatchedException;

import androidx.recyclerview.widget.OrientationHelper;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class AppUtils {
  /**
   * Null yields None.INSTANCE and anything else a Some, so a Some built here never holds null.
   */
  public static final <T> Option<T> of(T value){
    if (value != null) {
      return new Some<>(value);
    }
    return None.INSTANCE;
  }

  // Follows an OkHttp request through its phases and hands it to its web request tracker
  public static void trackRequest(h requestState) {
    e_2 tracker;
    // Nothing happens without a Request on the state or while e.d.a.c.b.c_3.k is false; r_2.b only
    // gates the log line.
    if (requestState.i != null) {
      if (e.d.a.c.b.c_3.k) {
        if (r_2.b) {
          String format = String.format("%s of %s of %s to %s (%d)",
              requestState.c, requestState.b_4, Request.class.getName(), requestState.b(),
              Integer.valueOf(requestState.i.hashCode()));
          e.d.a.a.f0.a.l("caa-aOkCallback", format);
        }
        // An e_2 already registered for this Request is reused in any phase, but a new one is
        // built only in PRE_EXEC, so a later phase with no registered entry is dropped.
        e_2 existingTracker = g.c_3.get(requestState.i);
        if (existingTracker != null || d.PRE_EXEC != requestState.c) {
          tracker = existingTracker;
        } else {
          tracker = null;
          g registry = g.b;
          Request request = requestState.i;
          w_2 span;
          if (request != null) {
            if (!e.d.a.c.b.a_4.get()) {
              e.d.a.c.b.b(null, c.a());
            }
            if (e.d.a.a.o_2.a()) {
              if (e.d.a.a.b0.c.a().k.a(e.d.a.a.q_2.WEB_REQUEST)) {
                String interceptorTag = e.d.a.a.o_2.a_4;
                // A request that already carries an x-dynatrace header is only logged and gets no
                // e_2.
                if (request.header("x-dynatrace") != null) {
                  if (r_2.b) {
                    String format2 = String.format("Ignore WR %s to %s (hc=%d)", Request.class.getName(), requestState.b(),
                        Integer.valueOf(requestState.i.hashCode()));
                    String logTag = "caa-aOkInterceptor";
                    e.d.a.a.f0.a.l(logTag, format2);
                  }
                } else {
                  if (r_2.b) {
                    e.d.a.a.f0.a.l("caa-aOkInterceptor", String.format("Add WR %s to %s (hc=%d)", Request.class.getName(), requestState.b(),
                        Integer.valueOf(requestState.i.hashCode())));
                  }
                  if (e.d.a.c.b.c_3.k) {
                    n_2 rootSession = n_2.L;
                    // The span comes from the root session n_2.L when it has one, else from
                    // getOrCreateTrace; if both give null, no e_2 is registered and this phase is
                    // not tracked.
                    if (rootSession == null || (span = rootSession.n()) == null) {
                      span = getOrCreateTrace();
                    }
                    if (span != null) {
                      tracker = new e_2(rootSession, span.b_4);
                      tracker.d = requestState;
                      tracker.e_4 = span;
                      // g.c_3 is shared across requests, so insertion and removal both hold its
                      // lock.
                      synchronized (g.c_3) {
                        g.c_3.put(request, tracker);
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // The current phase, the first one included, goes to the e_2 through a(); once its c_3
        // flag is set the map entry is removed before b() runs, so the Request is no longer
        // matched by later calls.
        if (tracker != null) {
          tracker.a(requestState);
          if (tracker.c_3) {
            synchronized (g.c_3) {
              g.c_3.remove(requestState.i);
            }
            tracker.b(requestState);
          }
        }
      }
    }
  }

  /**
   * Stamps the code, message and phase onto the state and reruns trackRequest; a null state is
   * ignored. The object must be an h at run time or the cast throws ClassCastException.
   */
  public static void finishRequest(i requestState, int responseCode, String message, d phase) {
    if (requestState != null) {
      requestState.d = responseCode;
      requestState.e_4 = message;
      requestState.c = phase;
      trackRequest((h) requestState);
    }
  }

  public static void checkArgument(boolean condition, String message) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }

  /**
   * Requires strictly increasing values, so equal ones fail too: (1, 1, 3) throws the minimum
   * message, and the minimum check wins when both fail.
   */
  public static void checkZoomLevels(float minimumZoom, float mediumZoom, float maximumZoom) {
    if (minimumZoom >= mediumZoom) {
      throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
    } else if (mediumZoom >= maximumZoom) {
      throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
    }
  }

  /**
   * Scrollbar extent. Without smooth scrolling it is the inclusive count of spanned positions,
   * e.g. children at positions 7 and 3 give 5; with it, the pixels from the start child's
   * decorated start to the end child's decorated end, capped at the total space. An empty layout,
   * an empty state or a null child gives 0.
   */
  public static int computeItemCount(RecyclerView.State state, OrientationHelper layoutHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
    if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
      if (!smoothScrollbarEnabled) {
        return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
      }
      return Math.min(layoutHelper.getTotalSpace(), layoutHelper.getDecoratedEnd(endChild) - layoutHelper.getDecoratedStart(startChild));
    }
    return 0;
  }

  public static int computeScrollOffset(RecyclerView.State state, OrientationHelper layoutHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
    int itemsBefore = 0;
    if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
      int min = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
      int max = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
      if (reverseLayout) {
        // In reverse layout the offset counts items after the last visible one: 20 items with max
        // position 12 gives 7.
        itemsBefore = Math.max(0, (state.getItemCount() - max) - 1);
      } else {
        itemsBefore = Math.max(0, min);
      }
      if (!smoothScrollbarEnabled) {
        return itemsBefore;
      }
      // Smooth offset is itemsBefore times the average pixels per visible item, plus how far the
      // start child sits before the start padding: 4 items before, 300 px over 3 visible items,
      // start at -30 with padding 0 gives 400 + 30 = 430.
      return Math.round(itemsBefore * ((float) Math.abs(layoutHelper.getDecoratedEnd(endChild) - layoutHelper.getDecoratedStart(startChild)) / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1)) + (layoutHelper.getStartAfterPadding() - layoutHelper.getDecoratedStart(startChild)));
    }
    return 0;
  }

  public static int computeScrollRange(RecyclerView.State state, OrientationHelper layoutHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
    if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
      return 0;
    } else if (!smoothScrollbarEnabled) {
      return state.getItemCount();
    } else {
      // Average pixels per visible item times item count, truncated: 300 px over 3 items with 20
      // items gives 2000.
      return (int) ((((float) (layoutHelper.getDecoratedEnd(endChild) - layoutHelper.getDecoratedStart(startChild))) / ((float) (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))) * ((float) state.getItemCount()));
    }
  }

  public static void logDebug(String tagName, String format, Object arg) {
    Log.d(tag(tagName), String.format(format, arg));
  }

  public static void logDebugArgs(String tagName, String format, Object... args) {
    Log.d(tag(tagName), String.format(format, args));
  }

  public static void logError(String tagName, String message, Throwable throwable) {
    Log.e(tag(tagName), message, throwable);
  }

  /**
   * Runs the call synchronously through the Firebase Performance OkHttp wrapper, bracketed by
   * tracing: POST_EXEC_OK with the response code and message on success, or POST_EXEC_ERR with
   * code 0 and the exception text, after which the same exception is rethrown.
   */
  public static Response executeWithTracing(Call call) throws IOException {
    h requestState = new h(call.request(), e.d.a.c.c.execute, d.PRE_EXEC, 0);
    try {
      // Being inside the try, a failure in the PRE_EXEC tracking is also reported as POST_EXEC_ERR
      // before it propagates.
      trackRequest(requestState);
      Response response = FirebasePerfOkHttpClient.execute(call);
      requestState.f(response);
      finishRequest(requestState, response.code(), response.message(), d.POST_EXEC_OK);
      return response;
    } catch (Exception e) {
      finishRequest(requestState, 0, e.toString(), d.POST_EXEC_ERR);
      throw e;
    }
  }

  /**
   * A Right's value goes to function and its Either is returned; a Left is returned as is and
   * function is never called. A Kind that is not an Either throws ClassCastException, and an
   * Either that is neither subtype throws NoWhenBranchMatchedException.
   */
  public static final <A, B, C> arrow.core.Either<A, C> flatMap(arrow.Kind<? extends arrow.Kind<Object, ? extends A>, ? extends B> either, Function1<? super B, ? extends arrow.core.Either<? extends A, ? extends C>> function) {
    arrow.core.Either result = (arrow.core.Either) either;
    if (result instanceof arrow.core.Either.Right) {
      return (arrow.core.Either) function.invoke((B) ((arrow.core.Either.Right) result).getB());
    } else if (result instanceof arrow.core.Either.Left) {
      return result;
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * The supplier runs only for a Left; a Right returns its value directly.
   */
  public static final <B> B getOrElse(arrow.Kind<? extends arrow.Kind<Object, ?>, ? extends B> either, Function0<? extends B> defaultValue) {
    arrow.core.Either result = (arrow.core.Either) either;
    if (result instanceof arrow.core.Either.Right) {
      return (B) ((arrow.core.Either.Right) result).getB();
    } else if (result instanceof arrow.core.Either.Left) {
      arrow.core.Either.Left failure = (arrow.core.Either.Left) result;
      return defaultValue.invoke();
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * A null stream gives -1, the same value as no parser finding an orientation. A stream without
   * mark support is wrapped in a RecyclableBufferedInputStream backed by arrayPool, and the mark
   * lets it be reset to its start while no more than 5242880 bytes are read past it.
   */
  public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
    if (inputStream == null) {
      return -1;
    }
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
    }
    inputStream.mark(5242880);
    return getOrientationFromParsers(list, new e.c.a.k.h(inputStream, arrayPool));
  }

  /**
   * Parsers are tried in list order and the first result other than -1 wins; an empty list or all
   * misses gives -1.
   */
  public static int getOrientationFromParsers(List<ImageHeaderParser> list, OrientationReader orientationReader) throws IOException {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      int orientation = orientationReader.a(list.get(i));
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  // Returns the active trace for web requests; without one, a placeholder event is recorded for a fresh trace
  public static w_2 getOrCreateTrace() {
    w_2 result = null;
    // Returns null while e.d.a.a.i.e_4.i_2 is false.
    if (e.d.a.a.i.e_4.i_2.get()) {
      e.d.a.a.a.a();
      m activeSession = null;
      // An empty collection throws NoSuchElementException, which is treated as having no session.
      try {
        activeSession = e.d.a.a.a.a.get().lastElement();
      } catch (NoSuchElementException ignored) {
      }
      // An s_2 is not used as the source; the root session n_2.L is tried instead.
      if (activeSession instanceof s_2) {
        activeSession = null;
      }
      if (activeSession == null) {
        activeSession = n_2.L;
      }
      int level;
      long sessionId;
      w_2 span;
      e.d.a.a.b0.c featureFlags;
      if (activeSession != null) {
        sessionId = activeSession.m_2;
        featureFlags = activeSession.h;
        level = activeSession.i_2;
        span = activeSession.l();
      } else {
        featureFlags = null;
        span = null;
        sessionId = 0L;
        level = 0;
      }
      // With no session span, a new w_2 with id 0, default flags from b(false, false) and level
      // e.d.a.a.b.l.c is used, and sessionId 0 routes the event to the thread-keyed queue below.
      if (span == null) {
        featureFlags = e.d.a.a.b0.c.b(false, false);
        level = e.d.a.a.b.l.c;
        span = new w_2(0L, level, featureFlags);
        sessionId = 0L;
      }
      // Only when WEB_REQUEST is enabled in the flags is the span returned; otherwise the result
      // stays null even though a span exists.
      if (featureFlags.k.a(e.d.a.a.q_2.WEB_REQUEST)) {
        e.d.a.a.l event = new e.d.a.a.l(span.toString(), 100, e.d.a.a.q_2.PLACEHOLDER, sessionId, featureFlags, level);
        // Events with sessionId 0 are queued in m.x under the current thread's id, creating the
        // Vector on first use, except when the server configuration is SAAS; any other id hands
        // the event to the active session.
        if (sessionId == 0L) {
          AtomicLong counter = m.v;
          e.d.a.a.y.b serverConfiguration = e.d.a.a.b.l.g;
          if (serverConfiguration == null || serverConfiguration.c != e.d.a.a.y.a.SAAS) {
            Vector<e.d.a.a.l> events = m.x.get(Thread.currentThread().getId());
            if (events == null) {
              events = new Vector<>();
              m.x.put(Thread.currentThread().getId(), events);
            }
            events.add(event);
          }
        } else {
          activeSession.i(event);
        }
        if (r_2.b) {
          e.d.a.a.f0.a.l("dtxAgentCore", String.format("Added an event %s id=%d pid=%d", event.k, Long.valueOf(event.m_2), Long.valueOf(event.d_4)));
        }
        result = span;
      }
    }
    return result;
  }

  /**
   * Every log helper here passes its tag through this prefix: "Uploader" becomes
   * "TransportRuntime.Uploader".
   */
  public static String tag(String tagName) {
    return "TransportRuntime." + tagName;
  }

  /**
   * Same steps as getOrientation, but a null stream gives UNKNOWN and the reader is built without
   * the array pool.
   */
  public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
    if (inputStream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
    }
    inputStream.mark(5242880);
    return getImageTypeFromParsers(list, new e.c.a.k.e_2(inputStream));
  }

  /**
   * The first result other than UNKNOWN, in list order, wins; an empty list gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType getImageTypeFromParsers(List<ImageHeaderParser> list, TypeReader typeReader) throws IOException {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser.ImageType readType = typeReader.a(list.get(i));
      if (readType != ImageHeaderParser.ImageType.UNKNOWN) {
        return readType;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static void logInfo(String tagName, String message) {
    Log.i(tag(tagName), message);
  }

  /**
   * True only for the content scheme together with the exact authority "media"; a null Uri gives
   * false.
   */
  public static boolean isMediaStoreUri(Uri uri) {
    if (uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
      return true;
    }
    return false;
  }

  /**
   * first must be as long as second or exactly one char longer, else IllegalArgumentException;
   * chars alternate starting with first, e.g. ("ace", "bd") gives "abcde".
   */
  public static String interleave(String first, String second) {
    int length = first.length() - second.length();
    if (length < 0 || length > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }
    StringBuilder sb = new StringBuilder(first.length() + second.length());
    for (int i = 0; i < first.length(); i++) {
      sb.append(first.charAt(i));
      if (second.length() > i) {
        sb.append(second.charAt(i));
      }
    }
    return sb.toString();
  }

  /**
   * The converter is null because the property's value type is already PointF, so points along the
   * path are set as they are.
   */
  public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path) {
    ObjectAnimator ofObject = ObjectAnimator.ofObject(target, property, null, path);
    return ofObject;
  }

  // The mask bits select which optional arguments get Unit; unselected ones are passed as null
  public static arrow.Kind zip(arrow.typeclasses.Apply combiner, arrow.Kind first, arrow.Kind second, Unit unit, int mask, Object marker) {
    return combiner.product(first, second, (mask & 2) != 0 ? Unit.INSTANCE : null);
  }

  /**
   * Same bit scheme as zip: bit 2 fills the first optional argument and bit 4 the second; the Unit
   * parameters themselves are ignored, so mask 6 passes Unit for both.
   */
  public static arrow.Kind zip3(arrow.typeclasses.Apply combiner, arrow.Kind first, arrow.Kind second, Unit unit, Unit unit2, int mask, Object marker) {
    Unit value = Unit.INSTANCE;
    return combiner.product(first, second, (mask & 2) != 0 ? value : null, (mask & 4) == 0 ? null : value);
  }

  /**
   * Bit 8 adds the third optional argument: mask 10 passes Unit, null, Unit.
   */
  public static arrow.Kind zip4(arrow.typeclasses.Apply combiner, arrow.Kind first, arrow.Kind second, Unit unit, Unit unit2, Unit unit3, int mask, Object marker) {
    Unit value = Unit.INSTANCE;
    return combiner.product(first, second, (mask & 2) != 0 ? value : null, (mask & 4) != 0 ? value : null, (mask & 8) != 0 ? value : null);
  }

  // Calls function again with the input retryStrategy gives (the next redirect) until it gives
  // none or the attempts run out
  public static <TInput, TResult, TException extends Throwable> TResult executeWithRedirects(int maxAttempts, TInput input, com.google.android.datatransport.runtime.retries.Function<TInput, TResult, TException> function, com.google.android.datatransport.runtime.retries.RetryStrategy<TInput, TResult> retryStrategy) throws TException {
    // Zero or a negative count runs function once directly, without consulting retryStrategy.
    if (maxAttempts < 1) {
      return (TResult) function.apply(input);
    }
    return com.google.android.datatransport.runtime.retries.Retries.retry(maxAttempts, input, function, retryStrategy);
  }

  /**
   * Width must be at most 512 and height at most 384, and neither may be Integer.MIN_VALUE; other
   * negatives pass, so (-1, 100) is true and (513, 100) false.
   */
  public static boolean isValidSize(int width, int height) {
    if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
      return true;
    }
    return false;
  }
}
