/*
 * Contract for parsing a typed object from a fastjson DefaultJSONParser.
 */
package app.core;

import java.lang.reflect.Type;

public interface ObjectParser {

    public <T> T parse(com.alibaba.fastjson.parser.DefaultJSONParser parser, Type type, Object fieldName);

}
