package nozero.apps1.sqlite;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CategoryDao {

    /**
     * Always adds a new row, even when a row with the same categoryId exists.
     */
    @Insert
    void insertCategory(Category category);

    @Update
    void updateCategory(Category category);

    @Query("SELECT * FROM category")
    List<Category> loadAllCategory();

    /** By the server's category id. */
    @Query("SELECT * FROM category WHERE categoryId = :id LIMIT 1")
    Category loadCategoryById(Integer id);
}
