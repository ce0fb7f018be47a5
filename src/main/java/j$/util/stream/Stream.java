/*
 * Declares the stream operations inside the package that Stream$Wrapper forwards platform calls
 * to. Standard-named methods such as filter, map, reduce and collect sit beside short-named ones
 * that the wrapper maps platform operations onto: for example, flatMap goes to H, forEachOrdered
 * to D and noneMatch to b0. Functional arguments use the package's own function types, while
 * comparators stay java.util.Comparator.
 */
package j$.util.stream;

import j$.util.Optional;
import j$.util.Spliterators;
import j$.util.function.BiConsumer;
import j$.util.function.BiFunction;
import j$.util.function.BinaryOperator;
import j$.util.function.Consumer;
import j$.util.function.Function;
import j$.util.function.IntFunction;
import j$.util.function.Predicate;
import j$.util.function.Supplier;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public interface Stream<T> extends i_2 {

    /**
     * The spliterator covers the whole array, from index 0 to values.length, so a call with no
     * arguments gives an empty range. A null array throws when values.length is read.
     */
    static <T> Stream<T> of(T... values) {
        return x0.n1(Spliterators.m(values, 0, values.length), false);
    }

    boolean allMatch(Predicate<? super T> predicate);

    boolean anyMatch(Predicate<? super T> predicate);

    <R> R collect(Supplier<R> supplier, BiConsumer<R, ? super T> accumulator, BiConsumer<R, R> combiner);

    <R, A> R collect(Collector<? super T, A, R> collector);

    long count();

    Stream distinct();

    Stream<T> filter(Predicate<? super T> predicate);

    Optional findAny();

    Optional findFirst();

    Stream H(Function function);

    /**
     * n, c and W back the wrapper's flatMapToDouble, flatMapToInt and flatMapToLong; e0, F and c0
     * back its mapToDouble, mapToInt and mapToLong.
     */
    H n(Function function);

    IntStream c(Function function);

    o0_2 W(Function function);

    void forEach(Consumer<? super T> consumer);

    void D(Consumer consumer);

    Stream limit(long maxSize);

    <R> Stream<R> map(Function<? super T, ? extends R> function);

    H e0(ToDoubleFunction toDoubleFunction);

    IntStream F(ToIntFunction toIntFunction);

    o0_2 c0(ToLongFunction toLongFunction);

    Optional max(Comparator comparator);

    Optional min(Comparator comparator);

    boolean b0(Predicate predicate);

    Stream u(Consumer consumer);

    T reduce(T identity, BinaryOperator<T> binaryOperator);

    Object l(Object identity, BiFunction biFunction, BinaryOperator binaryOperator);

    Optional I(BinaryOperator binaryOperator);

    Stream skip(long count);

    Stream sorted();

    Stream sorted(Comparator comparator);

    Object[] toArray();

    Object[] toArray(IntFunction intFunction);
}
