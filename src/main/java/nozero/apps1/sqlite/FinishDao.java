package nozero.apps1.sqlite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FinishDao {

    @Insert
    void insertFinish(Finish finish);

    /**
     * Matches on the local id, so pass the rows as they were loaded.
     */
    @Delete
    void delete(Finish finish);

    @Query("SELECT * FROM finish")
    List<Finish> loadAllFinish();

    /**
     * A null userId matches no row.
     */
    @Query("SELECT * FROM finish WHERE userId = :userId")
    List<Finish> loadFinishByUserId(String userId);
}
