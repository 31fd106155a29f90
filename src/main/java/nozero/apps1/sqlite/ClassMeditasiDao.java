package nozero.apps1.sqlite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ClassMeditasiDao {

    @Insert
    void insertClass(ClassMeditasi classMeditasi);

    @Update
    void updateClass(ClassMeditasi classMeditasi);

    /**
     * Matches on the local id only; an object with id 0 deletes nothing.
     */
    @Delete
    void delete(ClassMeditasi classMeditasi);

    @Query("SELECT * FROM class_meditasi")
    List<ClassMeditasi> loadAllClass();

    /** By the server's class id. */
    @Query("SELECT * FROM class_meditasi WHERE classId = :classId LIMIT 1")
    ClassMeditasi loadClassById(int classId);
}
