/*
 * An XStream subclass that limits parsing to the app's bean classes. It installs a mapper that
 * logs each member name it is asked about into nodesList, and skips members declared on Object or
 * named fileName.
 */
package com.ixtalor.qingkcloud.helper;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.HierarchicalStreamDriver;
import com.thoughtworks.xstream.mapper.Mapper;
import com.thoughtworks.xstream.mapper.MapperWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * XStream工具类：解析XML
 */
public class XstreamUtil extends XStream {
    private List<String> nodesList=new ArrayList<String>();

    public XstreamUtil(HierarchicalStreamDriver driver) {
        super(driver);
        // 只允许解析应用自己的实体类
        allowTypesByWildcard(new String[]{"com.ixtalor.qingkcloud.bean.**"});
    }

    @Override
    protected MapperWrapper wrapMapper(MapperWrapper next) {
        return createNodeRecordingMapper(next);
    }

    /**
     * 记录遇到的节点名，并跳过 Object 的成员和 fileName 字段
     */
    MapperWrapper createNodeRecordingMapper(Mapper mapper) {
        return new MapperWrapper(mapper) {
            @Override
            public boolean shouldSerializeMember(Class definedIn, String fieldName) {
                nodesList.add(fieldName);
                // Names are appended even for skipped members, and repeats are kept, so the list
                // grows with each check.
                return definedIn != Object.class && !fieldName.equals("fileName") ? super.shouldSerializeMember(definedIn, fieldName) : false;
            }
        };
    }
}
