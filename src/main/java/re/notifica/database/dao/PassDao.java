/*
 * Declares Room's operations on the passes table. It covers insert, delete and update of one pass,
 * and clearing the table. It also reads every row, either once as a list or as a LiveData that
 * emits again whenever the table changes.
 */
package re.notifica.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import re.notifica.database.entity.PassEntity;

/**
 * Access to the `passes` table of the pass wallet; PassDao_Impl is its Room implementation.
 */
@Dao
public interface PassDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insert(PassEntity pass);

  /**
   * Returns how many rows were removed, 0 when no row has this pass's primary key.
   */
  @Delete
  int delete(PassEntity pass);

  @Update
  int update(PassEntity pass);

  @Query("DELETE FROM passes")
  int deleteAll();

  @Query("SELECT * FROM passes")
  List<PassEntity> getPasses();

  @Query("SELECT * FROM passes")
  LiveData<List<PassEntity>> getLivePasses();
}
