package com.priretec.funverse.bean

/**
 * 不区分模块的bean
 */
class ModuleBean : ListShowItem {
    var id: String? = null
    var position: String? = null//位置 banner，showcase(1-左1右3，2-左1右2)，kindkong
    var sort: Int? = null               //栏目排序
    var name: String? = null               //banner： 标题   showcase：封面展示     kindkong：  底部名称
    var imageUrl: String? = null           //banner： banner主图    showcase： 封面图       kindkong：用户端展示的动态拼接九宫格的图片
    var imageUrl2: String? = null         //showcase：封面动图    kindkong：模型原图
    var unlocked: Int? = null            //是否是已解锁的模型    0未解锁1已解锁
    var equityMaskImage: String? =null
    var count: String? = null                     //kindkong:使用数量   showcase:模特数量
    var businessCode: String? = null         //kindkong： 模型分组的标识符
    var isfull: Int? = null                   //  false 未满员   1true 满员
    var delayTime: Int? = 0                               //延时时间，以秒为单位
    var changenTime: Int? = 0                             //轮询时间，以秒为单位
    var linkUrl: String? = null                           //跳转地址
    /**
     * Kept private so reads go through getResourceType, which may replace this value.
     */
    private var resourceType: String? = null
    var appResourceType: String? = null                    //-banner  -funMenu     -kindkong     -showcase
    var functionCode: String? = null                         //用于页面跳转判断处理
    var bulletChatItemResVoList: BubbleContentBean? = null     //气泡
    var kkAngleContentVo: CornerMarkBean? = null               //角标
    /**
     * Required by ListShowItem. Mutable so visibility can be toggled when the item scrolls into
     * view.
     */
    override var isShow = false                                     //是否显示图片(策略为帖子内容展示到可视化区域)
    var dynamicImageUrl: String? = null                        //动图(动作url)
    var localShowDynamicImageFlag = false
    var localShowCornerMark=false
    var countDownResVo: CountDownBean? = null

    override var itemPosition=0



    // appResourceType 优先映射为 resourceType：banner-1  showcase-2  kindkong-3  funMenu-4
    fun getResourceType(): String? {
        // A recognised appResourceType always wins. For example, "showcase" returns "2" even after
        // setResourceType("1").
        if (appResourceType == "kindkong") {
            return "3"
        } else if (appResourceType == "banner") {
            return "1"
        } else if(appResourceType == "funMenu"){
            return "4"
        }else if(appResourceType == "showcase"){
            return "2"
        }

        // Reached only when appResourceType is null or unrecognised, so the stored value is
        // returned.
        return resourceType
    }

    fun setResourceType(resourceType: String?) {
        this.resourceType = resourceType
    }


}
