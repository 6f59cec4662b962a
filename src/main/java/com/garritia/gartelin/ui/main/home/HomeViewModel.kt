/*
 * Holds the home screen's tab list in a state flow and writes each change made through this class
 * to MMKV as Gson JSON. start() restores the cached list, or falls back to a fixed default set
 * that is then saved. fetchNavigation() later rebuilds the list from the server as one "1-0" tab
 * followed by one tab per star. updateNavigationList sends caller edits through the same
 * publish-then-save path. The flow is always set before saving, so a failed write still updates
 * the screen.
 */
package com.garritia.gartelin.ui.main.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.ext.handleRequest
import com.gartelin.library_base.ext.launch
import com.tencent.mmkv.MMKV
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.NavigationBean
import com.garritia.gartelin.data.bean.StarInfo
import kotlinx.coroutines.flow.MutableStateFlow

class HomeViewModel : BaseViewModel() {

    companion object {
        /**
         * MMKV key under which the whole tab list is stored as one JSON string.
         */
        private const val KEY_NAVIGATION_LIST = "navigation_list"
        const val PAGE_SIZE = 10
    }

    private val _navigationBeanList = MutableStateFlow<List<NavigationBean>>(emptyList())
    /**
     * This is exposed with the mutable type, so outside code can set the value directly, and such
     * a change is not saved.
     */
    val navigationBeanList: MutableStateFlow<List<NavigationBean>> = _navigationBeanList

    /** 将明星列表转换为导航标签列表 */
    private fun convertStarListToNavigation(starList: List<StarInfo>): List<NavigationBean> {
        // Tab id is "4-" plus the star id, e.g. star id 12 gives typeId "4-12" and authorId "12". A null
        // name or id throws here.
        return starList.map { star ->
            NavigationBean(
                typeId = "4-${star.id}",
                typeName = star.name!!,
                type = 4,
                authorId = star.id!!,
                showRed = 0,
                isDefault = 0
            )
        }
    }

    /**
     * Builds a type-1 tab with an empty authorId, then two type-4 tabs with isDefault 1, and saves
     * them so the next start reads them from the cache.
     */
    private fun initDefaultNavigation() {
        val list = mutableListOf<NavigationBean>()
        list.add(NavigationBean("1-0", "最新", 1, "", 0, 0))
        list.add(NavigationBean("4-9", "孙亦航", 4, "9", 0, 1))
        list.add(NavigationBean("4-31", "李希侃", 4, "31", 0, 1))
        _navigationBeanList.value = list
        saveNavigationData(list)
    }

    /** Restores the cached tabs; falls back to the default tabs when nothing usable is stored. */
    private fun loadLocalNavigationData() {
        val json = MMKV.defaultMMKV().getString(KEY_NAVIGATION_LIST, null)
        if (!json.isNullOrEmpty()) {
            try {
                // The TypeToken keeps the generic element type, which is erased at runtime;
                // without it Gson would return plain maps instead of NavigationBean items.
                val type = object : TypeToken<List<NavigationBean>>() {}.type
                val list: List<NavigationBean>? = Gson().fromJson(json, type)
                // A stored "[]" counts as unusable and falls through to the defaults, the same as
                // a missing key.
                if (!list.isNullOrEmpty()) {
                    _navigationBeanList.value = list
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initDefaultNavigation()
    }

    private fun saveNavigationData(list: List<NavigationBean>) {
        // A failed write is only logged, and the in-memory list stays as set.
        try {
            MMKV.defaultMMKV().putString(KEY_NAVIGATION_LIST, Gson().toJson(list))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun start() {
        loadLocalNavigationData()
    }

    fun updateNavigationList(newList: List<NavigationBean>) {
        _navigationBeanList.value = newList
        saveNavigationData(newList)
    }

    fun fetchNavigation() {
        launch {
            // A null token becomes the text "null" through toString().
            val params = mapOf(
                "userId" to UserManager.getToken().toString(),
                "type" to 2
            )
            val response = DataRepository.getNavigationData(params)
            // Only a success block is given, so on failure the current tabs are kept.
            handleRequest(response, {
                val starList = it.data.orEmpty()
                val naviList = convertStarListToNavigation(starList)
                val newList = mutableListOf<NavigationBean>()
                newList.add(NavigationBean("1-0", "最新", 1, "", 0, 0))
                // With no stars returned, the two default star tabs are used instead; with 3 stars
                // the list has 4 tabs.
                if (naviList.isEmpty()) {
                    newList.add(NavigationBean("4-9", "孙亦航", 4, "9", 0, 1))
                    newList.add(NavigationBean("4-31", "李希侃", 4, "31", 0, 1))

                }
                newList.addAll(naviList)
                _navigationBeanList.value = newList
                saveNavigationData(newList)
            })
        }
    }
}
