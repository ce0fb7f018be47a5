/*
 * Stores the menu data in SQLite through Room, using five tables: menu_location, menu, banners,
 * promo_position and promo_items. It also hands out one shared MenuDao bound to this database.
 * createOpenHelper wraps a delegate in RoomOpenHelper. The delegate creates the tables on a new
 * file and drops them on a destructive migration. onValidateSchema compares the on-disk layout
 * with the expected one, and onOpen stores the database and starts invalidation tracking. The same
 * five table names are repeated in the create, drop, validate, invalidation and clear steps, so
 * adding or renaming a table means changing every one of those places.
 */
package ru.telbevia.app.data.screens.menu.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDatabase_Impl extends MenuDatabase {
  // Cached DAO. It is volatile so that the unlocked read in getMenuDao sees a fully built instance
  // that another thread published.
  private volatile MenuDao _menuDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 5 given to the delegate is the schema version. A stored version lower than it makes Room
    // run migrations, or, where destructive fallback is allowed, drop the tables and recreate them
    // through dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps this statement from failing when the table is already there.
        // menu_location, menu and banners are created without a primary key, so SQLite accepts
        // several rows with the same uid in them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_location` (`uid` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `location` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`uid` INTEGER NOT NULL, `location` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `parent_category_id` INTEGER, `section_id` TEXT, `is_main` INTEGER NOT NULL, `type` TEXT, `has_submenu_items` INTEGER NOT NULL, `title` TEXT NOT NULL, `icon` TEXT, `image` TEXT, `filters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`uid` INTEGER NOT NULL, `parent_id` TEXT, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `type` TEXT NOT NULL, `ad` TEXT NOT NULL, `category` TEXT)");
        // Only promo_position and promo_items declare uid as PRIMARY KEY. onValidateSchema matches
        // this by giving their uid column primary-key position 1 instead of 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `promo_position` (`uid` INTEGER NOT NULL, `position` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `promo_items` (`uid` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `section_id` TEXT, `title` TEXT NOT NULL, `image` TEXT, PRIMARY KEY(`uid`))");
        // room_master_table keeps the schema identity hash that RoomOpenHelper checks on later
        // opens. INSERT OR REPLACE on a fixed id keeps exactly one row, and its string is the same
        // as the first hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e2b6a0c1f8d4e7a9b3c2d1e0f4a5b6c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the five entity tables are dropped here; room_master_table is not touched.
        db.execSQL("DROP TABLE IF EXISTS `menu_location`");
        db.execSQL("DROP TABLE IF EXISTS `menu`");
        db.execSQL("DROP TABLE IF EXISTS `banners`");
        db.execSQL("DROP TABLE IF EXISTS `promo_position`");
        db.execSQL("DROP TABLE IF EXISTS `promo_items`");
        // Callbacks are notified only after every drop has run, so onDestructiveMigration sees the
        // emptied schema. A null callback list is simply skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs the registered callbacks once createAllTables has built the tables in a freshly
        // created file.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set up before any callback runs.
        // A callback that queries or observes tables therefore finds them ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migrations run. None of the five tables
        // here is declared as an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each block builds the expected TableInfo and compares it with TableInfo.read of the live
        // table. The first mismatch returns a failed result that names the table and entity and
        // shows both layouts; later tables are not checked. The Column arguments are name, SQL
        // type, not-null flag, primary-key position (0 means not in the key), default value and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsMenuLocation = new HashMap<String, TableInfo.Column>(3);
        _columnsMenuLocation.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuLocation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuLocation.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two empty sets say that menu_location is expected to have no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuLocation = new TableInfo("menu_location", _columnsMenuLocation, _foreignKeysMenuLocation, _indicesMenuLocation);
        final TableInfo _existingMenuLocation = TableInfo.read(db, "menu_location");
        if (!_infoMenuLocation.equals(_existingMenuLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_location(ru.telbevia.app.data.screens.menu.database.MenuLocationEntity).\n"
                  + " Expected:\n" + _infoMenuLocation + "\n"
                  + " Found:\n" + _existingMenuLocation);
        }
        // menu has 12 columns. The six nullable ones (not-null false) are parent_category_id,
        // section_id, type, icon, image and filters, matching the columns declared without NOT
        // NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<String, TableInfo.Column>(12);
        _columnsMenu.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("parent_category_id", new TableInfo.Column("parent_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("section_id", new TableInfo.Column("section_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("is_main", new TableInfo.Column("is_main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("has_submenu_items", new TableInfo.Column("has_submenu_items", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenu.put("filters", new TableInfo.Column("filters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenu = new TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final TableInfo _existingMenu = TableInfo.read(db, "menu");
        if (!_infoMenu.equals(_existingMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "menu(ru.telbevia.app.data.screens.menu.database.MenuEntity).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        // In banners only parent_id and category may be null; the other five columns are NOT NULL,
        // as in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(7);
        _columnsBanners.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("ad", new TableInfo.Column("ad", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
        final TableInfo _existingBanners = TableInfo.read(db, "banners");
        if (!_infoBanners.equals(_existingBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "banners(ru.telbevia.app.data.screens.menu.database.BannerItemEntity).\n"
                  + " Expected:\n" + _infoBanners + "\n"
                  + " Found:\n" + _existingBanners);
        }
        // Here uid has primary-key position 1, matching PRIMARY KEY(`uid`) in createAllTables.
        // With 0 the comparison against the real table would fail.
        final HashMap<String, TableInfo.Column> _columnsPromoPosition = new HashMap<String, TableInfo.Column>(2);
        _columnsPromoPosition.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoPosition.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoPosition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoPosition = new TableInfo("promo_position", _columnsPromoPosition, _foreignKeysPromoPosition, _indicesPromoPosition);
        final TableInfo _existingPromoPosition = TableInfo.read(db, "promo_position");
        if (!_infoPromoPosition.equals(_existingPromoPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "promo_position(ru.telbevia.app.data.screens.menu.database.PromoPositionEntity).\n"
                  + " Expected:\n" + _infoPromoPosition + "\n"
                  + " Found:\n" + _existingPromoPosition);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoItems = new HashMap<String, TableInfo.Column>(5);
        _columnsPromoItems.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoItems.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoItems.put("section_id", new TableInfo.Column("section_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoItems.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoItems = new TableInfo("promo_items", _columnsPromoItems, _foreignKeysPromoItems, _indicesPromoItems);
        final TableInfo _existingPromoItems = TableInfo.read(db, "promo_items");
        if (!_infoPromoItems.equals(_existingPromoItems)) {
          return new RoomOpenHelper.ValidationResult(false, "promo_items(ru.telbevia.app.data.screens.menu.database.PromoItemEntity).\n"
                  + " Expected:\n" + _infoPromoItems + "\n"
                  + " Found:\n" + _existingPromoItems);
        }
        // Reached only when all five tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e2b6a0c1f8d4e7a9b3c2d1e0f4a5b6c", "0c6b5a4f0e1d2c3b9a7e4d8f1c0a6b2e");
    // The database file name comes from config. The factory-made helper opens that file and
    // reports lifecycle events to the Room callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the five named
    // tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu_location","menu","banners","promo_position","promo_items");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All five deletes run inside one transaction, so either every table is emptied or, if one
    // fails, none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `menu_location`");
      _db.execSQL("DELETE FROM `menu`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `promo_position`");
      _db.execSQL("DELETE FROM `promo_items`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure. It commits only if setTransactionSuccessful was
      // reached.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main file before VACUUM
      // compacts it. The cursor is closed at once because its result is not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller still holds an outer transaction,
      // the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps MenuDao to the converter classes that MenuDao_Impl reports. This lets Room check at
    // build time that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MenuDao.class, MenuDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are defined, so this method and getAutoMigrations
    // both return empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MenuDao getMenuDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second null check
    // inside synchronized stops two threads that both saw null from each building a DAO.
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }
}
