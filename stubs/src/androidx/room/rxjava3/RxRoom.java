// Replacement for androidx.room:room-rxjava3 (not served): the one call Room's generated DAO makes.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {}

    /** A Single that runs the query when subscribed; a query that throws errors the Single. */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
