package app.core;

import java.lang.reflect.Type;

public interface ObjectParser {

    public <T> T parse(com.alibaba.fastjson.parser.b s, Type t, Object f);

}
