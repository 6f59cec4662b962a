package com.garritia.gartelin.data.bean

/** Result of `home/starinfo`: a star and the authors who publish its albums. */
data class StarPersonInfo(
    val starInfo: StarInfo,
    val zhanList: List<ZhanJie>
)
