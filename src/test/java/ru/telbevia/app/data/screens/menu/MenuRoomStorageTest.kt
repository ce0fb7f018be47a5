/*
 * Saves a small catalogue tree into a Room database kept in memory and reads it back through
 * MenuRoomStorage, which uses the same DAO and mappers that the app's graph hands it. The first
 * test checks each way of reading: by level, by a single id, by section id, by the saved city, and
 * the default position of the promo block. The second test checks that a second save replaces the
 * first one instead of merging with it.
 */
package ru.telbevia.app.data.screens.menu

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telbevia.app.data.global.mappers.BannerItemEntityMapper
import ru.telbevia.app.data.global.mappers.BannerMenuMapper
import ru.telbevia.app.data.global.mappers.MenuEntityMapper
import ru.telbevia.app.data.global.mappers.MenuItemMapper
import ru.telbevia.app.data.global.mappers.MenuPromoMapper
import ru.telbevia.app.data.global.mappers.PromoItemsEntityMapper
import ru.telbevia.app.data.screens.menu.database.MenuDatabase
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.domain.Menu.MenuItem

/** The catalogue menu kept in the app's Room database (in memory) and read back by the catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuRoomStorageTest {

    /**
     * Robolectric runs each test on the main thread, and Room refuses queries there unless
     * allowMainThreadQueries is set. JUnit builds a new instance for every test, so every test
     * starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MenuDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The storage is built by hand with the real mappers, so these checks cover the mapping to
     * entities and back as well as the DAO.
     */
    private val storage = MenuRoomStorage(
        db.getMenuDao(), MenuEntityMapper(), MenuItemMapper(MenuPromoMapper()),
        BannerItemEntityMapper(), BannerMenuMapper(), PromoItemsEntityMapper()
    )

    /**
     * Closing the database frees it, because an in-memory database only lives until it is closed.
     */
    @After
    fun close() = db.close()

    /**
     * Only a top-level item (parent null) is marked as having submenu items. Each icon is named
     * after its id (110 gives "110.svg"), and the single filter entry checks that a map survives
     * the round trip.
     */
    private fun item(id: Long, name: String, parent: Long?, section: String? = null) = MenuItem(
        id, MenuItem.Title(name, "000000", false), null, section, MenuItem.Image("$id.svg"), null,
        isMain = true, type = null, parentCategoryId = parent, hasSubmenuItems = parent == null,
        isFromParentLayer = false, filters = hashMapOf("filter_color" to "1")
    )

    private fun menu(vararg items: MenuItem) = Menu(items.toList(), null, null)

    @Test
    fun `a saved menu is read back by level, category and section`() = runBlocking {
        // The tree is root 100 with children 110 and 120, and only 110 carries section "5".
        storage.saveMenu("moscow", menu(item(100, "Мебель", null), item(110, "Диваны", 100, "5"), item(120, "Кровати", 100)), emptyList())

        // A null parent asks for the top level only, so the children do not appear.
        assertEquals(listOf("Мебель"), storage.getMenuItems(null).map { it.title.text })
        assertEquals(listOf("Диваны", "Кровати"), storage.getMenuItems(100).map { it.title.text })
        val sofas = storage.getMenuItem(110).blockingGet()
        assertEquals(MenuItem.Image("110.svg"), sofas.icon)
        assertEquals(hashMapOf("filter_color" to "1"), sofas.filters)
        // The section is passed as the number 5 and matches the item saved with "5". Section 6
        // matches no item, so the call returns null.
        assertEquals(110L, storage.getMenuItemBySectionId(5)!!.id)
        assertNull(storage.getMenuItemBySectionId(6))
        // The city passed to saveMenu is stored beside the menu and can be read back on its own.
        assertEquals("moscow", storage.getMenuLocation()!!.location)
        // without promo data the promo block stands at the top
        assertEquals(Menu.PromoPosition.TOP.value, storage.getPromoPosition().blockingGet())
    }

    @Test
    fun `saving another city's menu replaces the stored one`() = runBlocking {
        // Ids 100 and 200 don't overlap, so finding only 200 shows that the Moscow item was
        // removed and not just overwritten.
        storage.saveMenu("moscow", menu(item(100, "Мебель", null)), emptyList())
        storage.saveMenu("spb", menu(item(200, "Свет", null)), emptyList())

        assertEquals(listOf(200L), storage.getMenuItems(null).map { it.id })
        assertEquals("spb", storage.getMenuLocation()!!.location)
    }
}
