package nozero.apps1.sqlite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SessionDao {

    @Insert
    void insertSession(Session session);

    /**
     * Returns the number of rows changed: 0 when no row has this local id.
     */
    @Update
    int updateSession(Session session);

    @Delete
    void delete(Session session);

    @Query("SELECT * FROM session")
    List<Session> loadAllSession();

    /** By the server's session id. */
    @Query("SELECT * FROM session WHERE sessionId = :sessionId LIMIT 1")
    Session loadSessionById(int sessionId);

    /**
     * Uses the server's class id; the list is empty when nothing is cached for the class.
     */
    @Query("SELECT * FROM session WHERE classId = :classId")
    List<Session> loadSessionByClassId(int classId);
}
