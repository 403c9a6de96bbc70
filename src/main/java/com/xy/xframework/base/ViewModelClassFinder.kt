/*
 * Reflection helper that the base Activity, Fragment and DialogFragment use to choose the
 * ViewModel class they pass to ViewModelProvider. It walks the generic superclass declarations
 * upward from the page's own class.
 */
package com.xy.xframework.base

import java.lang.reflect.ParameterizedType

/**
 * 从页面类声明的泛型参数中找到 ViewModel 的 Class。
 * 由子类向父类逐级查找，第一个 XBaseViewModel 子类型的实参即为结果，例如
 * `MainActivity : MBBaseActivity<ActivityMainBinding, MainViewModel>` 得到 MainViewModel，
 * `XxDialog : MBBaseDialog<DialogXxBinding>` 在 MBBaseDialog 的父类声明中得到 MBBaseViewModel。
 * 找不到时使用 [XBaseViewModel]。
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : XBaseViewModel> findViewModelClass(page: Any): Class<VM> {
    var cls: Class<*>? = page.javaClass
    while (cls != null && cls != Any::class.java) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                // A parameterized argument such as Foo<Bar> is judged by its raw class Foo. Type
                // variables and wildcards give null and are skipped.
                val raw = when (arg) {
                    is Class<*> -> arg
                    is ParameterizedType -> arg.rawType as? Class<*>
                    else -> null
                }
                if (raw != null && XBaseViewModel::class.java.isAssignableFrom(raw)) {
                    return raw as Class<VM>
                }
            }
        }
        cls = cls.superclass
    }
    return XBaseViewModel::class.java as Class<VM>
}
