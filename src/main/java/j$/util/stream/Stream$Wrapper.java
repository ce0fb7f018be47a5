/*
 * Presents an object of the package's Stream interface as a platform java.util.stream.Stream. Each
 * method passes its platform-typed arguments (predicates, functions, consumers, collectors,
 * operators) through a matching converter and forwards the call to the stream held in a. It then
 * converts stream, Optional and Spliterator results back to platform types. Intermediate
 * operations return convert of the new stream, so every step of a chain stays wrapped. Terminal
 * operations such as count, toArray and the match methods return the wrapped result as is. The
 * wrapper holds no state besides a.
 */
package j$.util.stream;

import j$.util.Spliterator$Wrapper;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Consumer$VivifiedWrapper;
import j$.util.function.Function$VivifiedWrapper;
import j$.util.function.IntFunction$VivifiedWrapper;
import j$.util.function.Predicate$VivifiedWrapper;
import j$.util.function.ToDoubleFunction$VivifiedWrapper;
import j$.util.function.ToIntFunction$VivifiedWrapper;
import j$.util.function.ToLongFunction$VivifiedWrapper;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Optional;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.stream.BaseStream;
import java.util.stream.DoubleStream;
import java.util.stream.LongStream;

/* Exposes a desugared stream as a platform java.util.stream.Stream. */
public final class Stream$Wrapper implements java.util.stream.Stream {
    /**
     * The stream that every call forwards to, set once by the constructor. equals reads it from
     * another wrapper so that the two wrapped streams are compared.
     */
    public final Stream a;

    /**
     * Private, so wrappers only come from convert, which screens out null and S2 inputs first.
     */
    private Stream$Wrapper(Stream stream) {
        this.a = stream;
    }

    /**
     * Returns null for a null input, so a null result from the wrapped stream stays null rather
     * than becoming a wrapper around null. Every intermediate method below routes its new stream
     * through here, so an S2 result is handed back as its a field.
     */
    public static java.util.stream.Stream convert(Stream stream) {
        if (stream == null) {
            return null;
        }
        // A stream that already wraps a platform stream is unwrapped instead of wrapped again.
        return stream instanceof S2 ? ((S2) stream).a : new Stream$Wrapper(stream);
    }

    public final boolean allMatch(Predicate predicate) {
        return this.a.allMatch(Predicate$VivifiedWrapper.convert(predicate));
    }

    public final boolean anyMatch(Predicate predicate) {
        return this.a.anyMatch(Predicate$VivifiedWrapper.convert(predicate));
    }

    public final void close() {
        this.a.close();
    }

    /**
     * The supplier goes through I0.a and both BiConsumers through
     * BiConsumer$VivifiedWrapper.convert. The container the wrapped stream builds is returned
     * unchanged.
     */
    public final Object collect(Supplier supplier, BiConsumer accumulator, BiConsumer combiner) {
        return this.a.collect(j$.util.function.I0.a(supplier), BiConsumer$VivifiedWrapper.convert(accumulator), BiConsumer$VivifiedWrapper.convert(combiner));
    }

    /**
     * k_2.a converts the platform Collector before the wrapped stream receives it.
     */
    public final Object collect(java.util.stream.Collector collector) {
        return this.a.collect(k_2.a(collector));
    }

    public final long count() {
        return this.a.count();
    }

    public final java.util.stream.Stream distinct() {
        return convert(this.a.distinct());
    }

    /**
     * A wrapper argument is replaced by the stream it holds, so comparing two wrappers compares
     * their wrapped streams. Any other argument reaches a's equals unchanged. hashCode also
     * forwards to a, in line with this.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof Stream$Wrapper) {
            obj = ((Stream$Wrapper) obj).a;
        }
        return this.a.equals(obj);
    }

    public final java.util.stream.Stream filter(Predicate predicate) {
        return convert(this.a.filter(Predicate$VivifiedWrapper.convert(predicate)));
    }

    /**
     * The wrapped stream returns the package's Optional, and i_2.e turns it into the
     * java.util.Optional this method must return. findFirst, max, min and one-argument reduce do
     * the same.
     */
    public final Optional findAny() {
        return j$.util.i_2.e(this.a.findAny());
    }

    public final Optional findFirst() {
        return j$.util.i_2.e(this.a.findFirst());
    }

    /**
     * The wrapped stream's flat-mapping method is H. The same pattern maps flatMapToDouble,
     * flatMapToInt and flatMapToLong onto n, c and W, and each result passes through its own
     * converter.
     */
    public final java.util.stream.Stream flatMap(Function function) {
        return convert(this.a.H(Function$VivifiedWrapper.convert(function)));
    }

    public final DoubleStream flatMapToDouble(Function function) {
        return G.w(this.a.n(Function$VivifiedWrapper.convert(function)));
    }

    public final java.util.stream.IntStream flatMapToInt(Function function) {
        return IntStream$Wrapper.convert(this.a.c(Function$VivifiedWrapper.convert(function)));
    }

    public final LongStream flatMapToLong(Function function) {
        return n0_2.w(this.a.W(Function$VivifiedWrapper.convert(function)));
    }

    public final void forEach(Consumer consumer) {
        this.a.forEach(Consumer$VivifiedWrapper.convert(consumer));
    }

    /**
     * Ordered traversal is forwarded to D, not to the wrapped forEach.
     */
    public final void forEachOrdered(Consumer consumer) {
        this.a.D(Consumer$VivifiedWrapper.convert(consumer));
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final boolean isParallel() {
        return this.a.isParallel();
    }

    /**
     * The iterator is returned without conversion, as is the array from both toArray methods.
     */
    public final Iterator iterator() {
        return this.a.iterator();
    }

    public final java.util.stream.Stream limit(long maxSize) {
        return convert(this.a.limit(maxSize));
    }

    public final java.util.stream.Stream map(Function function) {
        return convert(this.a.map(Function$VivifiedWrapper.convert(function)));
    }

    public final DoubleStream mapToDouble(ToDoubleFunction toDoubleFunction) {
        return G.w(this.a.e0(ToDoubleFunction$VivifiedWrapper.convert(toDoubleFunction)));
    }

    public final java.util.stream.IntStream mapToInt(ToIntFunction toIntFunction) {
        return IntStream$Wrapper.convert(this.a.F(ToIntFunction$VivifiedWrapper.convert(toIntFunction)));
    }

    public final LongStream mapToLong(ToLongFunction toLongFunction) {
        return n0_2.w(this.a.c0(ToLongFunction$VivifiedWrapper.convert(toLongFunction)));
    }

    /**
     * The Comparator passes through unconverted, as in min and both sorted methods, because the
     * wrapped interface also takes java.util.Comparator.
     */
    public final Optional max(Comparator comparator) {
        return j$.util.i_2.e(this.a.max(comparator));
    }

    public final Optional min(Comparator comparator) {
        return j$.util.i_2.e(this.a.min(comparator));
    }

    /**
     * Forwards to b0 with the converted predicate.
     */
    public final boolean noneMatch(Predicate predicate) {
        return this.a.b0(Predicate$VivifiedWrapper.convert(predicate));
    }

    /**
     * The Runnable passes through as is. The returned stream goes through h.w and is typed only as
     * BaseStream, like the results of parallel, sequential and unordered.
     */
    public final BaseStream onClose(Runnable runnable) {
        return h.w(this.a.onClose(runnable));
    }

    /**
     * Calls parallel_2 on the wrapped stream; sequential likewise calls sequential_2.
     */
    public final BaseStream parallel() {
        return h.w(this.a.parallel_2());
    }

    public final java.util.stream.Stream peek(Consumer consumer) {
        return convert(this.a.u(Consumer$VivifiedWrapper.convert(consumer)));
    }

    /**
     * Three-argument reduce forwards to l. The accumulator goes through the BiFunction converter
     * and the combiner through f_2.a, which the other two reduce overloads also use for their
     * operator.
     */
    public final Object reduce(Object obj, BiFunction biFunction, BinaryOperator binaryOperator) {
        return this.a.l(obj, BiFunction$VivifiedWrapper.convert(biFunction), j$.util.function.f_2.a(binaryOperator));
    }

    public final Object reduce(Object obj, BinaryOperator binaryOperator) {
        return this.a.reduce(obj, j$.util.function.f_2.a(binaryOperator));
    }

    public final Optional reduce(BinaryOperator binaryOperator) {
        return j$.util.i_2.e(this.a.I(j$.util.function.f_2.a(binaryOperator)));
    }

    public final BaseStream sequential() {
        return h.w(this.a.sequential_2());
    }

    public final java.util.stream.Stream skip(long count) {
        return convert(this.a.skip(count));
    }

    public final java.util.stream.Stream sorted() {
        return convert(this.a.sorted());
    }

    public final java.util.stream.Stream sorted(Comparator comparator) {
        return convert(this.a.sorted(comparator));
    }

    /**
     * Spliterator$Wrapper.convert converts the wrapped spliterator before it is returned.
     */
    public final Spliterator spliterator() {
        return Spliterator$Wrapper.convert(this.a.spliterator());
    }

    public final Object[] toArray() {
        return this.a.toArray();
    }

    public final Object[] toArray(IntFunction intFunction) {
        return this.a.toArray(IntFunction$VivifiedWrapper.convert(intFunction));
    }

    public final BaseStream unordered() {
        return h.w(this.a.unordered());
    }
}
