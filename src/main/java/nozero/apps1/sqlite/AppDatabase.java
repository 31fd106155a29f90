package nozero.apps1.sqlite;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's local Room database: cached meditation categories, classes and sessions (with their
 * offline-download state) and finished plays not yet sent to the server. One instance per process.
 */
@Database(entities = {Category.class, ClassMeditasi.class, Session.class, Finish.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // File name on the device; changing it opens a new, empty database and leaves the old file
    // behind.
    private static final String DATABASE_NAME = "riliv_db";
    private static volatile AppDatabase instance;
    private static Context instanceContext;

    public abstract CategoryDao categoryDao();

    public abstract ClassMeditasiDao classMeditasiDao();

    public abstract SessionDao sessionDao();

    public abstract FinishDao finishDao();

    /** One database per application (a new application, as in each test, gets its own). */
    public static AppDatabase getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context (a new Application, as in each test) builds a fresh
        // database. The check is repeated inside the lock, so two threads never both build one.
        if (instance == null || instanceContext != application) {
            synchronized (AppDatabase.class) {
                if (instance == null || instanceContext != application) {
                    // With no migrations, raising the version drops and recreates every table,
                    // including Finish rows not yet sent.
                    instance = Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                    instanceContext = application;
                }
            }
        }
        return instance;
    }
}
