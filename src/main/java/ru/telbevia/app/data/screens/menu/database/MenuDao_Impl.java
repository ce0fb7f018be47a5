/*
 * Implements MenuDao on Room for five tables: menu_location, menu, promo_position, promo_items and
 * banners. Writes go through EntityInsertionAdapter objects, which bind an entity's fields to an
 * INSERT OR REPLACE statement, or through SharedSQLiteStatement objects that hold fixed DELETE
 * queries. Each write is a suspend call wrapped in its own transaction. Reads bind their arguments
 * to a pooled RoomSQLiteQuery and turn cursor rows into entities. One shared Converters instance
 * turns the structured columns (titles, images, filters, ids and ads) to and from text.
 * replaceMenu runs MenuDao's own replaceMenu body inside one outer transaction.
 */
package ru.telbevia.app.data.screens.menu.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ru.telbevia.domain.models.domain.Menu;

/**
 * Every field below is created once per DAO and reused across calls. The prepared DELETE
 * statements are taken with acquire() and handed back with release().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDao_Impl implements MenuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuLocationEntity> __insertionAdapterOfMenuLocationEntity;

  // One Converters instance serves every bind and read. A change to a serialize method needs a
  // matching change to its deserialize counterpart, or rows already stored stop reading back.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<PromoPositionEntity> __insertionAdapterOfPromoPositionEntity;

  private final EntityInsertionAdapter<PromoItemEntity> __insertionAdapterOfPromoItemEntity;

  private final EntityInsertionAdapter<MenuEntity> __insertionAdapterOfMenuEntity;

  private final EntityInsertionAdapter<BannerItemEntity> __insertionAdapterOfBannerItemEntity;

  // Prepared DELETE statements, one for each clearing method and one for deleteMenuBySection.
  private final SharedSQLiteStatement __preparedStmtOfClearMenuLocations;

  private final SharedSQLiteStatement __preparedStmtOfClearMenus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMenuBySection;

  private final SharedSQLiteStatement __preparedStmtOfClearPromoPositions;

  private final SharedSQLiteStatement __preparedStmtOfClearPromoItems;

  private final SharedSQLiteStatement __preparedStmtOfClearBanners;

  // Builds every adapter and statement once against the given database, so their SQL can be reused
  // across calls instead of being prepared on each write.
  public MenuDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes an insert that conflicts with an existing row delete that row and write the
    // new one, so repeated saves do not raise a constraint error.
    this.__insertionAdapterOfMenuLocationEntity = new EntityInsertionAdapter<MenuLocationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `menu_location` (`uid`,`timestamp`,`location`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MenuLocationEntity entity) {
        // Placeholders are numbered from 1 in the column order of the query text. Adding a column
        // means updating the query and every index below together.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, entity.getLocation());
      }
    };
    // A promo position row holds a uid and a position string, and both columns are bound directly
    // as values.
    this.__insertionAdapterOfPromoPositionEntity = new EntityInsertionAdapter<PromoPositionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `promo_position` (`uid`,`position`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromoPositionEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindString(2, entity.getPosition());
      }
    };
    this.__insertionAdapterOfPromoItemEntity = new EntityInsertionAdapter<PromoItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `promo_items` (`uid`,`category_id`,`section_id`,`title`,`image`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromoItemEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getCategoryId());
        // A null section id is stored as SQL NULL, and loadPromoItems checks isNull on the same
        // column when reading.
        if (entity.getSectionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSectionId());
        }
        // Title and image are stored as text produced by the converters; loadPromoItems reverses
        // them with deserializeTitle and deserializePromoImage.
        final String _tmp = __converters.serializeTitle(entity.getTitle());
        statement.bindString(4, _tmp);
        final String _tmp_1 = __converters.serializePromoImage(entity.getImage());
        statement.bindString(5, _tmp_1);
      }
    };
    // Of the twelve menu columns, parent_category_id, section_id and type may be stored as NULL,
    // and so may the converter results for icon, image and filters. The rest are bound directly.
    this.__insertionAdapterOfMenuEntity = new EntityInsertionAdapter<MenuEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `menu` (`uid`,`location`,`category_id`,`parent_category_id`,`section_id`,`is_main`,`type`,`has_submenu_items`,`title`,`icon`,`image`,`filters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MenuEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindString(2, entity.getLocation());
        statement.bindLong(3, entity.getCategoryId());
        if (entity.getParentCategoryId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParentCategoryId());
        }
        if (entity.getSectionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSectionId());
        }
        // Booleans are stored as 1 or 0. The queries then test is_main directly in SQL, so a row
        // saved with isMain true (stored as 1) passes WHERE is_main.
        final int _tmp = entity.isMain() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        final int _tmp_1 = entity.getHasSubmenuItems() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final String _tmp_2 = __converters.serializeTitle(entity.getTitle());
        statement.bindString(9, _tmp_2);
        // When serializeImage returns null, column 10 is written as NULL, and readMenuEntity later
        // passes that null to deserializeImage.
        final String _tmp_3 = __converters.serializeImage(entity.getIcon());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final String _tmp_4 = __converters.serializeImage(entity.getImage());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final String _tmp_5 = __converters.serializeFilters(entity.getFilters());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
      }
    };
    // Banner rows store parent_id, a list of ids, as one converted string.
    this.__insertionAdapterOfBannerItemEntity = new EntityInsertionAdapter<BannerItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `banners` (`uid`,`parent_id`,`name`,`image`,`type`,`ad`,`category`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BannerItemEntity entity) {
        statement.bindLong(1, entity.getUid());
        final String _tmp;
        // A null parent id list skips the converter and is stored as NULL, as is a null converter
        // result. loadAllBanners hands a NULL column to deserializeIds as null.
        if (entity.getParentId() == null) {
          _tmp = null;
        } else {
          _tmp = __converters.serializeIds(entity.getParentId());
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindString(3, entity.getName());
        // Image and ad are converted to text, and loadAllBanners reads them back with
        // deserializeBannerImage and deserializeAd.
        final String _tmp_1 = __converters.serializeBannerImage(entity.getImage());
        statement.bindString(4, _tmp_1);
        statement.bindString(5, entity.getType());
        final String _tmp_2 = __converters.serializeAd(entity.getAd());
        statement.bindString(6, _tmp_2);
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategory());
        }
      }
    };
    // Each clear statement removes every row of one table and leaves the other tables untouched,
    // so emptying several tables takes one call per table.
    this.__preparedStmtOfClearMenuLocations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM menu_location";
        return _query;
      }
    };
    this.__preparedStmtOfClearMenus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM menu";
        return _query;
      }
    };
    // The only parameterized delete: deleteMenuBySection binds one long to section_id before
    // executing it.
    this.__preparedStmtOfDeleteMenuBySection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM menu WHERE section_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearPromoPositions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM promo_position";
        return _query;
      }
    };
    this.__preparedStmtOfClearPromoItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM promo_items";
        return _query;
      }
    };
    this.__preparedStmtOfClearBanners = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM banners";
        return _query;
      }
    };
  }

  // Blocking read of the first menu_location row. With LIMIT 1 and no ORDER BY, SQLite picks which
  // row comes first when several exist. An empty table gives null because moveToFirst returns
  // false.
  @Override
  public MenuLocationEntity getLocation() {
    final String _sql = "SELECT * FROM menu_location LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called from inside a suspending Room transaction, where a blocking query on
    // this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The cursor and the pooled statement are released in finally, so they are returned even when
    // reading a column throws.
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final MenuLocationEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result = new MenuLocationEntity(_tmpUid,_tmpTimestamp,_tmpLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insertMenuLocation(final MenuLocationEntity menuLocation, final Continuation<? super Unit> $completion) {
    // The true flag marks this as transactional work. Room runs it on its transaction dispatcher,
    // or within the transaction already open when called from one such as replaceMenu's. The
    // caller is suspended until the insert finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If an outer transaction is open, beginTransaction nests inside it. endTransaction
        // commits only after setTransactionSuccessful has been reached; otherwise the work is
        // rolled back, including an enclosing transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMenuLocationEntity.insert(menuLocation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearMenuLocations(final Continuation<? super Unit> $completion) {
    // The shared DELETE statement is acquired before the transaction and released in the outer
    // finally, so it goes back whether the delete commits or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMenuLocations.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearMenuLocations.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearMenus(final Continuation<? super Unit> $completion) {
    // Deletes every menu row regardless of location or section.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMenus.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearMenus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMenuBySection(final long sectionId, final Continuation<? super Unit> $completion) {
    // The section id is bound before the transaction starts. release() in finally hands the
    // statement back so the next call can reuse it instead of preparing a new one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMenuBySection.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sectionId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMenuBySection.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearPromoPositions(final Continuation<? super Unit> $completion) {
    // Follows the same acquire, transaction and release sequence as the other clear methods,
    // applied to promo_position.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPromoPositions.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearPromoPositions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPromoPosition(final PromoPositionEntity promoPosition, final Continuation<? super Unit> $completion) {
    // Writes a single promo position in its own transaction, replacing any conflicting row.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPromoPositionEntity.insert(promoPosition);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list is inserted inside one transaction, so either every item is stored or, if any
  // insert throws, none is. An empty list commits without writing anything.
  @Override
  public Object insertPromoItems(final List<PromoItemEntity> promoPosition, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPromoItemEntity.insert(promoPosition);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearPromoItems(final Continuation<? super Unit> $completion) {
    // Unlike deleteMenuBySection, this binds no argument, so the shared statement is executed as
    // it is on every call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPromoItems.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearPromoItems.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearBanners(final Continuation<? super Unit> $completion) {
    // Like the other clear methods, this returns Unit only after the transaction has ended.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBanners.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearBanners.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMenus(final List<MenuEntity> list, final Continuation<? super Unit> $completion) {
    // All menu entities are written in one transaction, each through the twelve-column binding
    // above. A failure in any bind rolls back the whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMenuEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertBanners(final List<BannerItemEntity> list, final Continuation<? super Unit> $completion) {
    // The same all-or-nothing list insert, applied to banners.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBannerItemEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Calls the replaceMenu body declared in MenuDao with this object and wraps it in
  // withTransaction. Every DAO call that body makes on the same coroutine joins one transaction,
  // so if any step throws, all of them roll back together.
  @Override
  public Object replaceMenu(final MenuLocationEntity menuLocation, final List<MenuEntity> menus,
      final List<BannerItemEntity> banners, final PromoPositionEntity positionItem,
      final List<PromoItemEntity> promoItemList, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MenuDao.DefaultImpls.replaceMenu(MenuDao_Impl.this, menuLocation, menus, banners, positionItem, promoItemList, __cont), $completion);
  }

  // WHERE is_main keeps rows whose is_main is nonzero, and the insert adapter stores true as 1.
  // The callable never returns null, so the Maybe emits a list, which is empty when no row
  // matches.
  @Override
  public Maybe<List<MenuEntity>> loadAllMenus() {
    final String _sql = "SELECT * FROM menu WHERE is_main";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<MenuEntity>>() {
      @Override
      @Nullable
      public List<MenuEntity> call() throws Exception {
        // Runs on the subscribing thread. Room rejects this query on the main thread unless
        // main-thread queries are allowed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readMenuEntities(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is released in finalize, not after each run. Subscribing again to the same
      // Maybe reruns the query, and the pooled statement returns only when the callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<MenuEntity>> loadMenuCategoryMaybe(final long categoryId) {
    // Finds the children of one category: main rows whose parent_category_id equals the bound id.
    // For example, categoryId 12 returns main rows with parent_category_id 12, and rows with a
    // NULL parent never match.
    final String _sql = "SELECT * FROM menu WHERE is_main AND parent_category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return Maybe.fromCallable(new Callable<List<MenuEntity>>() {
      @Override
      @Nullable
      public List<MenuEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readMenuEntities(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MenuEntity>> loadMenuByCategory(final long categoryId) {
    // Matches on the row's own category_id rather than its parent. Single emits the list on
    // success, empty when nothing matches.
    final String _sql = "SELECT * FROM menu WHERE category_id=? AND is_main";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return Single.fromCallable(new Callable<List<MenuEntity>>() {
      @Override
      @Nullable
      public List<MenuEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readMenuEntities(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object loadMenuByParentCategory(final Long categoryId, final Continuation<? super List<MenuEntity>> $completion) {
    // Suspending counterpart of loadMenuCategoryMaybe with the same filter. A null categoryId
    // binds SQL NULL, and = never matches NULL, so such a call returns an empty list.
    final String _sql = "SELECT * FROM menu WHERE parent_category_id=? AND is_main";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categoryId);
    }
    // The cancellation signal lets cancelling the calling coroutine abort the running query. false
    // sends this read to Room's query dispatcher rather than the transaction dispatcher.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MenuEntity>>() {
      @Override
      @Nullable
      public List<MenuEntity> call() throws Exception {
        // The cursor and the statement are both released in finally, since this statement serves
        // exactly one execution.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readMenuEntities(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Maybe<List<BannerItemEntity>> loadAllBanners() {
    final String _sql = "SELECT * FROM banners";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<BannerItemEntity>>() {
      @Override
      @Nullable
      public List<BannerItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query. getColumnIndexOrThrow fails if the table
          // lacks any expected column.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAd = CursorUtil.getColumnIndexOrThrow(_cursor, "ad");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // getCount presizes the list to the number of rows so it does not have to grow.
          final List<BannerItemEntity> _result = new ArrayList<BannerItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BannerItemEntity _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final List<Long> _tmpParentId;
            final String _tmp;
            // A NULL parent_id reaches deserializeIds as a null string, mirroring the write side,
            // which stores NULL for a null list.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfParentId);
            }
            _tmpParentId = __converters.deserializeIds(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Menu.BannerItem.BannerImage _tmpImage;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImage);
            _tmpImage = __converters.deserializeBannerImage(_tmp_1);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Menu.BannerItem.Ad _tmpAd;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAd);
            _tmpAd = __converters.deserializeAd(_tmp_2);
            final String _tmpCategory;
            // category is the one plain text column read with a NULL check; name and type are read
            // directly.
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item = new BannerItemEntity(_tmpUid,_tmpParentId,_tmpName,_tmpImage,_tmpType,_tmpAd,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<PromoPositionEntity>> loadAllPromoPositions() {
    // Returns every stored position, while loadPromoPosition below takes only the first.
    final String _sql = "SELECT * FROM promo_position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<PromoPositionEntity>>() {
      @Override
      @Nullable
      public List<PromoPositionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<PromoPositionEntity> _result = new ArrayList<PromoPositionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromoPositionEntity _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            _item = new PromoPositionEntity(_tmpUid,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<PromoPositionEntity> loadPromoPosition() {
    // On an empty table the callable returns null, and Maybe.fromCallable then completes without a
    // value. Subscribers see completion rather than an error.
    final String _sql = "SELECT * FROM promo_position LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<PromoPositionEntity>() {
      @Override
      @Nullable
      public PromoPositionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final PromoPositionEntity _result;
          if (_cursor.moveToFirst()) {
            final PromoPositionEntity _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            _item = new PromoPositionEntity(_tmpUid,_tmpPosition);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<PromoItemEntity>> loadPromoItems() {
    // Rebuilds promo items, where section_id and image may be NULL. A NULL image stays null
    // without calling deserializePromoImage, while every title is passed to deserializeTitle.
    final String _sql = "SELECT * FROM promo_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<PromoItemEntity>>() {
      @Override
      @Nullable
      public List<PromoItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final List<PromoItemEntity> _result = new ArrayList<PromoItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromoItemEntity _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpSectionId;
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            }
            final Menu.MenuItem.Title _tmpTitle;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTitle);
            _tmpTitle = __converters.deserializeTitle(_tmp);
            final Menu.MenuPromo.MenuPromoItem.PromoImage _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfImage);
              _tmpImage = __converters.deserializePromoImage(_tmp_1);
            }
            _item = new PromoItemEntity(_tmpUid,_tmpCategoryId,_tmpSectionId,_tmpTitle,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending lookup of the first menu row with the given section id; with no match, moveToFirst
  // is false and the result is null. With LIMIT 1 and no ORDER BY, SQLite chooses among several
  // matching rows.
  @Override
  public Object loadMenuBySection(final long sectionId, final Continuation<? super MenuEntity> $completion) {
    final String _sql = "SELECT * FROM menu WHERE section_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MenuEntity>() {
      @Override
      @Nullable
      public MenuEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // readMenuEntity reads only the current row, so the cursor must be positioned first,
          // which moveToFirst does here.
          return _cursor.moveToFirst() ? readMenuEntity(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /** The menu row under the cursor. */
  private MenuEntity readMenuEntity(final Cursor _cursor) {
    // Indexes are looked up on each call, so a list read repeats the lookup for every row.
    // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_id");
    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
    final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfHasSubmenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "has_submenu_items");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
    final long _tmpUid;
    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
    final String _tmpLocation;
    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
    final long _tmpCategoryId;
    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
    final Long _tmpParentCategoryId;
    // Nullable columns are tested with isNull first, so a NULL parent id stays null instead of
    // being read as a number such as 0.
    if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
      _tmpParentCategoryId = null;
    } else {
      _tmpParentCategoryId = _cursor.getLong(_cursorIndexOfParentCategoryId);
    }
    final String _tmpSectionId;
    if (_cursor.isNull(_cursorIndexOfSectionId)) {
      _tmpSectionId = null;
    } else {
      _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
    }
    final boolean _tmpIsMain;
    final int _tmp;
    // Any nonzero int counts as true, matching the 1 or 0 written by the insert adapter; a stored
    // 1 gives isMain true.
    _tmp = _cursor.getInt(_cursorIndexOfIsMain);
    _tmpIsMain = _tmp != 0;
    final String _tmpType;
    if (_cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = _cursor.getString(_cursorIndexOfType);
    }
    final boolean _tmpHasSubmenuItems;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubmenuItems);
    _tmpHasSubmenuItems = _tmp_1 != 0;
    final Menu.MenuItem.Title _tmpTitle;
    final String _tmp_2;
    // The title text goes to deserializeTitle as read. For icon, image and filters, a NULL column
    // passes null to the converter.
    _tmp_2 = _cursor.getString(_cursorIndexOfTitle);
    _tmpTitle = __converters.deserializeTitle(_tmp_2);
    final Menu.MenuItem.Image _tmpIcon;
    final String _tmp_3;
    if (_cursor.isNull(_cursorIndexOfIcon)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _cursor.getString(_cursorIndexOfIcon);
    }
    _tmpIcon = __converters.deserializeImage(_tmp_3);
    final Menu.MenuItem.Image _tmpImage;
    final String _tmp_4;
    if (_cursor.isNull(_cursorIndexOfImage)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _cursor.getString(_cursorIndexOfImage);
    }
    _tmpImage = __converters.deserializeImage(_tmp_4);
    final HashMap<String, String> _tmpFilters;
    final String _tmp_5;
    if (_cursor.isNull(_cursorIndexOfFilters)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _cursor.getString(_cursorIndexOfFilters);
    }
    _tmpFilters = __converters.deserializeFilters(_tmp_5);
    // Constructor arguments follow MenuEntity's parameter order, which matches the column order of
    // the insert query.
    return new MenuEntity(_tmpUid,_tmpLocation,_tmpCategoryId,_tmpParentCategoryId,_tmpSectionId,_tmpIsMain,_tmpType,_tmpHasSubmenuItems,_tmpTitle,_tmpIcon,_tmpImage,_tmpFilters);
  }

  /** Every menu row of the cursor. */
  private List<MenuEntity> readMenuEntities(final Cursor _cursor) {
    // Expects the cursor to sit before the first row, as a fresh query cursor does. moveToNext
    // then visits each row once, and an empty result gives an empty list.
    final List<MenuEntity> _result = new ArrayList<MenuEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(readMenuEntity(_cursor));
    }
    return _result;
  }

  // Lists the converters the database must be given from outside. The empty list means none are
  // needed here, since this DAO builds its own Converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
