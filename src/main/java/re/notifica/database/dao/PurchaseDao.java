/*
 * Declares Room's operations on the purchases table, with the same shape as the passes DAO. It
 * adds one call that deletes a whole list of purchases. Reads return every row, once as a list or
 * as a LiveData that emits again on each table change.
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

import re.notifica.database.entity.PurchaseEntity;

/**
 * Access to the `purchases` table; PurchaseDao_Impl is its Room implementation.
 */
@Dao
public interface PurchaseDao {

  /**
   * With REPLACE, inserting a purchase whose primary key exists overwrites that row. The long
   * returned is the row id.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insert(PurchaseEntity purchase);

  @Delete
  int delete(PurchaseEntity purchase);

  @Delete
  int deletePurchases(List<PurchaseEntity> purchases);

  @Update
  int update(PurchaseEntity purchase);

  @Query("DELETE FROM purchases")
  int deleteAll();

  @Query("SELECT * FROM purchases")
  List<PurchaseEntity> getPurchases();

  @Query("SELECT * FROM purchases")
  LiveData<List<PurchaseEntity>> getLivePurchases();
}
