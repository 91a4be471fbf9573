/*
 * Gathers collection helpers behind one class name. Each public static method passes its
 * arguments, in the same order, to the static method of the same name on one of several holder
 * classes: x_2, y_2, r_2, s_2, t_2, w_2 or the superclass CollectionsKt___CollectionsKt. It then
 * returns that method's result unchanged. No method here keeps state or checks its input, so
 * results, exceptions and the handling of null or empty arguments all come from the holder being
 * called. The signatures use raw types, so element types are not checked at compile time and
 * callers cast Object results themselves.
 */
package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

public final class CollectionsKt extends CollectionsKt___CollectionsKt {
    /**
     * The private constructor together with the final modifier leaves the class with no instances
     * and no subclasses, so it is only reached through its static methods.
     */
    private CollectionsKt() {}

    public static boolean B(Iterable iterable, Function1 function) {
        return x_2.B(iterable, function);
    }

    public static boolean C(List list, Function1 function) {
        return x_2.C(list, function);
    }

    public static Object D(List list) {
        return x_2.D(list);
    }

    public static Object E(List list) {
        return x_2.E(list);
    }

    public static boolean F(Iterable iterable, Function1 function) {
        return x_2.F(iterable, function);
    }

    public static List I(List list) {
        return y_2.I(list);
    }

    public static Sequence L(Iterable iterable) {
        // The superclass name is written out because this class declares a static method with the
        // same signature, which hides the inherited one. An unqualified L(iterable) here would
        // resolve to this very method and recurse until the stack overflows. The same reasoning
        // applies to each call into CollectionsKt___CollectionsKt below.
        return CollectionsKt___CollectionsKt.L(iterable);
    }

    public static double M(Iterable iterable) {
        return CollectionsKt___CollectionsKt.M(iterable);
    }

    public static boolean N(Iterable iterable, Object element) {
        return CollectionsKt___CollectionsKt.N(iterable, element);
    }

    public static List O(Iterable iterable) {
        return CollectionsKt___CollectionsKt.O(iterable);
    }

    public static List P(List list, int count) {
        return CollectionsKt___CollectionsKt.P(list, count);
    }

    public static List Q(Iterable iterable) {
        return CollectionsKt___CollectionsKt.Q(iterable);
    }

    public static Object S(Iterable iterable) {
        return CollectionsKt___CollectionsKt.S(iterable);
    }

    public static Object T(List list) {
        return CollectionsKt___CollectionsKt.T(list);
    }

    public static Object U(List list, int index) {
        return CollectionsKt___CollectionsKt.U(list, index);
    }

    /**
     * Java has no default arguments, so callers must supply all ten parameters, mask and marker
     * included, and each is forwarded in the same position.
     */
    public static Appendable X(Iterable iterable, Appendable buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return CollectionsKt___CollectionsKt.X(iterable, buffer, separator, prefix, postfix, limit, truncated,
                transform, mask, marker);
    }

    /**
     * Takes the same arguments as X except the Appendable, and hands back a String instead.
     */
    public static String Z(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return CollectionsKt___CollectionsKt.Z(iterable, separator, prefix, postfix, limit, truncated, transform, mask,
                marker);
    }

    public static List a(List list) {
        return r_2.a(list);
    }

    public static Object a0(List list) {
        return CollectionsKt___CollectionsKt.a0(list);
    }

    public static Object b0(List list) {
        return CollectionsKt___CollectionsKt.b0(list);
    }

    public static List c() {
        return r_2.c();
    }

    public static Comparable c0(Iterable iterable) {
        return CollectionsKt___CollectionsKt.c0(iterable);
    }

    public static List d(Object element) {
        return r_2.d(element);
    }

    public static Object d0(Iterable iterable, Comparator comparator) {
        return CollectionsKt___CollectionsKt.d0(iterable, comparator);
    }

    /**
     * As a varargs method it accepts elements one by one or as an array, and a call with no
     * arguments passes an empty array. Unlike l, m and n, its declared return type is ArrayList
     * rather than List.
     */
    public static ArrayList e(Object... elements) {
        return s_2.e(elements);
    }

    public static List e0(Collection collection, Iterable iterable) {
        return CollectionsKt___CollectionsKt.e0(collection, iterable);
    }

    public static List f0(Collection collection, Object element) {
        return CollectionsKt___CollectionsKt.f0(collection, element);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt___CollectionsKt.firstOrNull(list);
    }

    public static Object g0(Iterable iterable) {
        return CollectionsKt___CollectionsKt.g0(iterable);
    }

    public static int h(List list, Comparable element, int fromIndex, int toIndex, int mask, Object marker) {
        return s_2.h(list, element, fromIndex, toIndex, mask, marker);
    }

    public static List i() {
        return s_2.i();
    }

    public static List i0(Iterable iterable) {
        return CollectionsKt___CollectionsKt.i0(iterable);
    }

    public static IntRange j(Collection collection) {
        return s_2.j(collection);
    }

    public static List j0(Iterable iterable, Comparator comparator) {
        return CollectionsKt___CollectionsKt.j0(iterable, comparator);
    }

    public static int k(List list) {
        return s_2.k(list);
    }

    public static int k0(Iterable iterable) {
        return CollectionsKt___CollectionsKt.k0(iterable);
    }

    public static List l(Object... elements) {
        return s_2.l(elements);
    }

    public static List m(Object... elements) {
        return s_2.m(elements);
    }

    public static List n(Object... elements) {
        return s_2.n(elements);
    }

    public static int[] n0(Collection collection) {
        return CollectionsKt___CollectionsKt.n0(collection);
    }

    public static List o(List list) {
        return s_2.o(list);
    }

    public static List o0(Iterable iterable) {
        return CollectionsKt___CollectionsKt.o0(iterable);
    }

    /**
     * q and r take no arguments and return nothing, so a call has no effect beyond whatever the
     * s_2 method of the same name does.
     */
    public static void q() {
        s_2.q();
    }

    public static List q0(Collection collection) {
        return CollectionsKt___CollectionsKt.q0(collection);
    }

    public static void r() {
        s_2.r();
    }

    public static int s(Iterable iterable, int defaultValue) {
        return t_2.s(iterable, defaultValue);
    }

    public static Set s0(Iterable iterable) {
        return CollectionsKt___CollectionsKt.s0(iterable);
    }

    public static List t(Iterable iterable) {
        return t_2.t(iterable);
    }

    public static List t0(Iterable iterable, Iterable other) {
        return CollectionsKt___CollectionsKt.t0(iterable, other);
    }

    /**
     * u and v return nothing, so any effect of a call happens inside w_2.
     */
    public static void u(List list) {
        w_2.u(list);
    }

    public static void v(List list, Comparator comparator) {
        w_2.v(list, comparator);
    }

    public static boolean w(Collection collection, Iterable iterable) {
        return x_2.w(collection, iterable);
    }

    public static boolean x(Collection collection, Object[] elements) {
        return x_2.x(collection, elements);
    }
}
