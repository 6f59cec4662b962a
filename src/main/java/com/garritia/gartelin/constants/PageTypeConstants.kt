package com.garritia.gartelin.constants

/**
 * 页面类型常量
 */
object PageTypeConstants {
    // 首页列表样式
    const val HOME_CHILD_PAGESTYLE_LIST = 1
    // 首页瀑布流
    const val HOME_CHILD_PAGESTYLE_STAGGERED = 0

    // 订阅码页面
    const val CODE_SUBSCRIPTION_PAGE = 1110

    // 首页子Fragment
    const val HOME_CHILD_FRAGMENT = 201

    // 首页Fragment
    const val HOME_FRAGMENT = 202

        // 明星页
    const val STAR_PERSON_ACTIVITY = 203

    // 作者页
    const val AUTHOR_ACTIVITY = 204

    // 图集页
    const val ALBUM_ACTIVITY = 205

    // 图集内部- 图集详情
    const val ALBUM_DETAIL_FRAGMENT = 206

    // 搜索页
    const val SEARCH_ACTIVITY = 207

    // 搜索页-Fragment
    const val SEARCH_FRAGMENT = 208

    // 我的Fragment
    const val MINE_FRAGMENT = 209

    // 我的图集页面
    const val MY_ALBUMS_ACTIVITY = 210

    // 会员
    const val MEMBER_FRAGMENT = 211

     // 订阅页面
    const val SUBSCRIPTION_ACTIVITY = 212

    // Web加载页
    const val WEB_ACTIVITY = 213

    // 设置
    const val SETTING_ACTIVITY = 214
}
