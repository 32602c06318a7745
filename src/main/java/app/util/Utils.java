/*
 * Static helpers that join strings, numbers and objects into a new StringBuilder or String,
 * sometimes with a preset starting capacity, or append them to a builder the caller passes in and
 * then log or print the text. Other helpers build PdfName values, store an int in a PdfDictionary,
 * wrap one string in a Bundle, read an IObjectWrapper from a Parcel, and work out small int and
 * float formulas. The class has no fields. Methods that take a StringBuilder change the caller's
 * builder, so text from several calls builds up in it.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import document.scanner.photo.pdf.converter.activity.EditActivity;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;

import java.io.PrintStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import org.xmlpull.v1.XmlPullParser;

public class Utils {

    /**
     * Builds a PdfName for each argument in order but returns only the last one. Any effect of
     * building the earlier ones happens inside the PdfName constructor, so the call order matters.
     */
    public static PdfName newTagPair(String a, String b) {
        new PdfName(a, true);
        return new PdfName(b, true);
    }

    /**
     * Same as newTagPair with three names; only the PdfName built from c is returned.
     */
    public static PdfName newTagTriple(String a, String b, String c) {
        new PdfName(a, true);
        new PdfName(b, true);
        return new PdfName(c, true);
    }

    /**
     * Same as newTagPair with four names; only the PdfName built from d is returned.
     */
    public static PdfName newTagQuad(String a, String b, String c, String d) {
        new PdfName(a, true);
        new PdfName(b, true);
        new PdfName(c, true);
        return new PdfName(d, true);
    }

    /**
     * The capacity only sets the starting buffer size, and the builder grows if the four strings
     * are longer; a null string is appended as the text "null".
     */
    public static StringBuilder newBuilderWithCapacity(int cap, String a, String b, String c, String d) {
        return new StringBuilder(cap).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderOf(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * For example, ("page ", 3, "/") gives a builder holding "page 3/".
     */
    public static StringBuilder builderWithIntPart(String s, int i, String tail) {
        return new StringBuilder().append(s).append(i).append(tail);
    }

    public static StringBuilder builderWithTwoInts(String s, int i, String mid, int j, String end) {
        return new StringBuilder().append(s).append(i).append(mid).append(j).append(end);
    }

    public static StringBuilder builderOfTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder builderOfThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void addCharToken(char c, LinkedList tokens) {
        tokens.addLast(Character.valueOf(c));
    }

    public static void bindValue(int value, PdfDictionary registry, PdfName tag) {
        registry.put(tag, new PdfNumber(value));
    }

    public static Bundle newBundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /**
     * colorRes is a resource id that is turned into a packed ARGB color before use; the
     * one-argument getColor applies no theme.
     */
    public static void setLayoutColor(EditActivity activity, int colorRes, RelativeLayout layout) {
        layout.setBackgroundColor(activity.getResources().getColor(colorRes));
    }

    /**
     * The list is raw, so the resolved color goes in as a boxed Integer.
     */
    public static void addColorToList(EditActivity activity, int colorRes, ArrayList list) {
        list.add(activity.getResources().getColor(colorRes));
    }

    /**
     * The count stays in the caller's builder after printing, so reusing the builder keeps this
     * number at its end.
     */
    public static void printWithBuilder(StringBuilder sb, int count, PrintStream out) {
        sb.append(count);
        out.println(sb.toString());
    }

    /**
     * The fragment is appended through its toString before the builder's whole text is logged at
     * debug level under the caller's tag.
     */
    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    public static void appendWithChar(StringBuilder sb, String a, char c, String b) {
        sb.append(a);
        sb.append(c);
        sb.append(b);
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * The three parts are appended first, then the whole builder, including any earlier text, is
     * logged at warning level.
     */
    public static void logAppended(StringBuilder sb, String a, String b, String c, String tag) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        Log.w(tag, sb.toString());
    }

    /**
     * The message and throwable go only to the log under the fixed tag "Ads", and the returned
     * RemoteException has neither. The caller still has to throw it.
     */
    public static RemoteException newRemoteException(String msg, Throwable t) {
        Log.e("Ads", msg, t);
        return new RemoteException();
    }

    /**
     * The binder has to be read before the parcel is recycled, and the caller must not touch the
     * parcel after this returns.
     */
    public static IObjectWrapper toBinderInterface(Parcel parcel) {
        IObjectWrapper iface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iface;
    }

    /**
     * For example, (5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
     */
    public static float lerpScaled(float value, float startValue, float scale, float offset) {
        return ((value - startValue) * scale) + offset;
    }

    /**
     * For example, (2, 3, 4, 1) gives (2 + 3) * 4 + 1 = 21; int overflow wraps around without an
     * error.
     */
    public static int scaleOffsetInt(int a, int b, int scale, int offset) {
        return ((a + b) * scale) + offset;
    }

    public static String buildStringPair(int cap, String text, int value) {
        return new StringBuilder(cap).append(text).append(value).toString();
    }

    public static String buildStringWithInt(int cap, String a, int b, String c) {
        return new StringBuilder(cap).append(a).append(b).append(c).toString();
    }

    /**
     * For example, ("w=", 4, " h=", 6) gives "w=4 h=6".
     */
    public static String buildStringFiveParts(int cap, String s, int i, String s2, int j) {
        return new StringBuilder(cap).append(s).append(i).append(s2).append(j).toString();
    }

    public static String buildStringLong(int cap, String text, long value) {
        return new StringBuilder(cap).append(text).append(value).toString();
    }

    public static String buildStringTwo(int cap, String a, String b) {
        return new StringBuilder(cap).append(a).append(b).toString();
    }

    public static String buildStringThree(int cap, String a, String b, String c) {
        return new StringBuilder(cap).append(a).append(b).append(c).toString();
    }

    public static String buildStringFour(int cap, String a, String b, String c, String d) {
        return new StringBuilder(cap).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Appends the view with its adapter, layout manager and context to the caller's builder and
     * returns the whole accumulated text.
     */
    public static String appendViewText(RecyclerView view, StringBuilder b) {
        // The text is joined into one string before it reaches the builder; each part uses its
        // toString, so a missing adapter or layout manager shows as "null".
        b.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return b.toString();
    }

    /**
     * The simple name is written twice, once before s1 and once before s2; for String with "=" and
     * "!" this appends "String=String!".
     */
    public static String classNamePair(Class cls, StringBuilder b, String s1, String s2) {
        b.append(cls.getSimpleName());
        b.append(s1);
        b.append(cls.getSimpleName());
        b.append(s2);
        return b.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Multiplying before dividing keeps precision until the final truncating integer division;
     * (10, 3, 4, 1) gives 30 / 4 + 1 = 8. A zero divisor throws ArithmeticException, and a large
     * product can overflow before the division.
     */
    public static int scaleDivide(int width, int height, int divisor, int addend) {
        return (width * height) / divisor + addend;
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatType(String prefix, Type value) {
        return prefix + value;
    }

    /**
     * The whole builder is returned, not just the appended part, so earlier text in sb is part of
     * the result.
     */
    public static String appendIntToString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoToString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeToString(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * String.valueOf turns a null a into "null", which counts as 4; for example, ("abc", 2) gives
     * 5.
     */
    public static int lengthPlus(String a, int b) {
        return String.valueOf(a).length() + b;
    }

    /**
     * The parser's position description, such as its current line and column, goes before the
     * suffix, and the whole builder is returned.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * This matches buildStringFiveParts but returns the builder unconverted, so callers can keep
     * appending.
     */
    public static StringBuilder newBuilderMixed(int cap, String s, int i, String s2, int j) {
        return new StringBuilder(cap).append(s).append(i).append(s2).append(j);
    }
}
