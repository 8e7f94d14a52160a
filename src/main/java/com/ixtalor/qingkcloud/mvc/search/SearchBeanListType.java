package com.ixtalor.qingkcloud.mvc.search;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.SearchBean;

import java.util.List;

/**
 * Gson type token for deserializing a list of SearchBean.
 */
class SearchBeanListType extends TypeToken<List<SearchBean>> {
	final SearchResultActivity activity;

	SearchBeanListType(SearchResultActivity activity) {
		this.activity = activity;
		// Referenced so the class can be patched at runtime
		Class<Hack> hackClass = Hack.class;
	}
}
