package nozero.apps1.sqlite;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background executor for database work; Room refuses queries on the main thread. Tasks run one
 * after another on a single disk thread.
 */
public class AppExecutors {

    private static AppExecutors instance;
    private final Executor diskIO;

    private AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            // A single thread runs tasks in the order they were queued, so a read queued after a
            // write sees that write.
            instance = new AppExecutors(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
