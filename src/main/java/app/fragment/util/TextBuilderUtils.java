/*
 * Stateless static helpers that join strings through StringBuilder or the + operator, log warnings
 * and debug lines, fill a Bundle with resolved texts, push a value into a processor, build Kotlin
 * property references and null-checked lookups, and evaluate two small arithmetic formulas.
 * Helpers that take a StringBuilder append to the caller's builder and return its full contents,
 * so any text already in it stays at the front. Helpers that take extra message strings pass them
 * to Kotlin's Intrinsics checks, which throw with that message when the checked value is null. No
 * method keeps state, so calls need no particular order.
 */
package app.fragment.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;


import app.analytics.CollectionUtils;
import app.chart.SupportPhoneNumber;
import app.common.LatestValueProcessor;
import app.common.ResourceText;

import e.f.b.x.l.e_2;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.xmlpull.v1.XmlPullParser;

import io.reactivex.internal.operators.flowable.FlowableJust;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KMutableProperty1;
import t.w.y.b.o0.e.z.b;
import t.w.y.b.o0.m.j1.i;
import t.w.y.b.o0.m.j1.l;

public class TextBuilderUtils {

    /**
     * Mutates the given builder, and the returned string also holds whatever the builder had
     * before.
     */
    public static String appendPositionDescription(XmlPullParser obj, StringBuilder builder, String suffix) {
        builder.append(obj.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }


    /**
     * Appends c as a character, not as its numeric code, so 'a' yields the text "a".
     */
    public static StringBuilder newBuilderFromChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * capacity only sizes the initial buffer; longer text still fits because the builder grows.
     */
    public static StringBuilder newBuilderWithCapacityFour(int capacity, String part1, String part2, String part3, String part4) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).append(part4);
    }



    public static StringBuilder newBuilderFromString(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * The int is appended in decimal, so ("n=", 5, ";") gives "n=5;".
     */
    public static StringBuilder concatStringIntString(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }


    public static StringBuilder concatStringTwoIntsString(String str1, int int1, String str2, int int2, String str3) {
        return new StringBuilder().append(str1).append(int1).append(str2).append(int2).append(str3);
    }

    public static StringBuilder concatTwoStringsBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder concatThreeStringsBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }


    /**
     * Uses the fragment's child manager, so the transaction acts on fragments nested inside it;
     * each message string is used only if its null check fails.
     */
    public static FragmentTransaction beginFragmentTransaction(Fragment fragment, String fragmentNull, String txNull) {
        FragmentManager fm = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, fragmentNull);
        FragmentTransaction tx = fm.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(tx, txNull);
        return tx;
    }

    public static StringBuilder concatWithTypeI(String prefix, i element, String str2) {
        return new StringBuilder().append(prefix).append(element).append(str2);
    }

    public static StringBuilder concatWithTypeL(String prefix, l t, String str2) {
        return new StringBuilder().append(prefix).append(t).append(str2);
    }

    /**
     * Wraps a one-receiver property reference built from the owner class, name, signature and
     * flags, and routes it through Reflection.property1, as Kotlin-compiled ::name references do.
     */
    public static KProperty1 newMemberPropertyRef(Class classOfMirror, String propertyName, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(classOfMirror, propertyName, signature, flags));
    }

    /**
     * Mutable counterpart of the method above; the returned reference can also set the property.
     */
    public static KMutableProperty1 newMutablePropertyRef(Class classOfMirror, String propertyName, String signature, int flags) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(classOfMirror, propertyName, signature, flags));
    }



    /**
     * tag comes last here but is passed first to Log.w, and the message is msg1 followed by msg2.
     */
    public static void logWarningTwo(int capacity, String msg1, String msg2, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(msg1).append(msg2).toString());
    }

    public static void logWarningThree(int capacity, String msg1, String msg2, String msg3, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(msg1).append(msg2).append(msg3).toString());
    }

    /**
     * Each text is resolved with its own context and stored under its key in order, so if two keys
     * match, the later text wins because Bundle.putString overwrites.
     */
    public static void putResourceTexts(Context context, ResourceText text1, Bundle bundle, String key1, Context context1, ResourceText text2, String key2, Context context2, ResourceText text3, String key3) {
        bundle.putString(key1, CollectionUtils.resolveText(context, text1));
        bundle.putString(key2, CollectionUtils.resolveText(context1, text2));
        bundle.putString(key3, CollectionUtils.resolveText(context2, text3));
    }

    public static void emitToSink(SupportPhoneNumber value, LatestValueProcessor sink) {
        // Subscribers receive the value wrapped as Either.Right, not the bare value.
        sink.onNext(new arrow.core.Either.Right<>(value));
    }

    /**
     * Appends to the caller's builder and logs its whole contents at debug level under tag.
     */
    public static void appendFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    public static boolean readBooleanFlag(b.b_2 flag, int flags, String message) {
        // The boxed Boolean from d is null-checked with message before the return unboxes it.
        Boolean value = flag.d(flags);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }

    public static FlowableJust newCheckedSource(arrow.core.Either.Right value, String message) {
        // Emits value once, then completes when subscribed.
        FlowableJust source = new FlowableJust<>(value);
        Intrinsics.checkNotNullExpressionValue(source, message);
        return source;
    }

    public static Object storeLongAndGet(Long value, e.f.b.x.d.v_2 sink, String key, e_2 supplier) {
        // sink.d receives key and value before supplier.a() is called, and the supplier's result
        // is returned as is.
        sink.d(key, value);
        return supplier.a();
    }

    public static String concatStringIntWithCapacity(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String concatStringTwoIntsWithCapacity(int capacity, String str1, int int1, String str2, int int2) {
        return new StringBuilder(capacity).append(str1).append(int1).append(str2).append(int2).toString();
    }

    public static String concatTwoWithCapacity(int capacity, String part1, String part2) {
        return new StringBuilder(capacity).append(part1).append(part2).toString();
    }

    public static float scaleOffsetFloat(float value, float offset, float scale, float defaultResult) {
        // offset is subtracted before scaling and defaultResult is added after, so value 5, offset
        // 1, scale 2 and defaultResult 3 give 2 * 4 + 3 = 11.
        return scale * (value - offset) + defaultResult;
    }

    public static int scaleIntDivide(int value, int scale, int divisor, int defaultResult) {
        // Multiplies before the integer division, which truncates toward zero: value 7, scale 3,
        // divisor 2 and defaultResult 1 give 21 / 2 + 1 = 11; a divisor of zero throws
        // ArithmeticException.
        return scale * value / divisor + defaultResult;
    }

    public static String concatThreeWithCapacity(int capacity, String part1, String part2, String part3) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).toString();
    }

    public static String appendExceptionLabel(RecyclerView obj, StringBuilder sb) {
        // Appends a space, then the view, its adapter, its layout manager and its context via
        // toString; any that is null shows as "null".
        sb.append(" " + obj + ", adapter:" + obj.getAdapter() + ", layout:" + obj.getLayoutManager() + ", context:" + obj.getContext());
        return sb.toString();
    }

    public static String appendSimpleNames(Class c, StringBuilder sb, String sep, String suffix) {
        // The simple name is written twice around sep, so String with sep "/" and suffix ")" adds
        // "String/String)".
        sb.append(c.getSimpleName());
        sb.append(sep);
        sb.append(c.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The + helpers below render a null argument as "null" rather than throwing.
     */
    public static String concatStringChar(String prefix, char c) {
        return prefix + c;
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatStringIntTail(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStringIntStringInt(String str1, int int1, String str2, int int2) {
        return str1 + int1 + str2 + int2;
    }

    public static String concatStringFiveParts(String str1, int int1, String str2, int int2, String str3) {
        return str1 + int1 + str2 + int2 + str3;
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatStringUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * String.valueOf turns null into "null", so a null s gives 4 + delta instead of throwing.
     */
    public static int lengthPlusInt(String s, int delta) {
        return String.valueOf(s).length() + delta;
    }

    public static String concatStringFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }


    public static String concatStringPairPlain(String part1, String part2) {
        return part1 + part2;
    }

    public static String concatStringTriple(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static String concatStringType(String prefix, Type type) {
        return prefix + type;
    }

    public static String concatStringValue(String prefix, org.threeten.bp.temporal.TemporalField token) {
        return prefix + token;
    }

    /**
     * Like the other append helpers, this mutates sb and returns all of its contents.
     */
    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendResourceString(StringBuilder sb, ResourceText resourceText, String suffix) {
        sb.append(resourceText);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String altText, String postfix) {
        sb.append(altText);
        sb.append(postfix);
        return sb.toString();
    }

    public static String appendListString(StringBuilder sb, List messages, String suffix) {
        sb.append(messages);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBooleanString(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The view is checked before its context is read, so a null view fails with the viewNull
     * message rather than at the getContext call.
     */
    public static Context getViewContext(View view, String viewNull, String contextNull) {
        Intrinsics.checkNotNullExpressionValue(view, viewNull);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, contextNull);
        return context;
    }

    public static String appendClassNameOfI(i element, StringBuilder sb) {
        // Appends the Kotlin class object for element's runtime class, not element itself.
        sb.append(Reflection.getOrCreateKotlinClass(element.getClass()));
        return sb.toString();
    }

    public static String appendClassNameOfL(l t, StringBuilder sb) {
        sb.append(Reflection.getOrCreateKotlinClass(t.getClass()));
        return sb.toString();
    }
}
