/*
 * The app's data-binding mapper, which DataBindingUtil loads by this name: it merges the mappers
 * of the app's modules and of the libraries they name as dependencies, so that a layout from any
 * of them is bound by its own module's mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    addMapper(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    addMapper(new com.mm.lib.base.DataBinderMapperImpl());
    addMapper(new com.mm.lib.common.DataBinderMapperImpl());
    addMapper(new com.talroza.dks.DataBinderMapperImpl());
    addMapper(new com.mm.module.user.DataBinderMapperImpl());
    addMapper(new com.torneno.module.mm.DataBinderMapperImpl());
    addMapper(new com.mm.feature.pay.DataBinderMapperImpl());
    addMapper(new com.mm.module.speed.DataBinderMapperImpl());
    addMapper(new com.mm.module.home.DataBinderMapperImpl());
    addMapper(new com.mm.module.moving.DataBinderMapperImpl());
    addMapper(new com.mm.module.message.DataBinderMapperImpl());
  }
}
