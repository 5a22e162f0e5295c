/*
 * Wraps java.lang.reflect behind static helpers. They can create instances, look up and invoke
 * constructors, fields and methods, and render a class's members as readable strings. Each list
 * method builds one StringBuilder per member from its modifiers, simple type names and decoded
 * strings. Each print method calls a list or get method and writes the entries to standard output.
 * When nothing is found, it prints a single decoded line instead. The getDeclared lookups see only
 * members declared on the class itself, while getFields and getMethods see public members,
 * including inherited ones.
 */
package sdk.base.hm.common.utils;

import static sdk.base.hm.StringDecoder.decode;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 反射工具类，可以简单实现对类的实例化、方法调用、查看类信息等操作
 */
public class ReflectUtils {

	/**
	 * 构建指定类对象（必须是具有空参构造）
	 */
	public static Object createInstance(Class<?> clazz) throws InstantiationException, IllegalAccessException {
		// Class.newInstance needs an accessible no-argument constructor. Any checked exception
		// that constructor throws is rethrown as is, not wrapped.
		return clazz.newInstance();
	}
	
	/**
	 * 加载类
	 * @param className - 类名
	 * @return Class
	 */
	public static Class loadClass(String className) throws ClassNotFoundException {
		// Class.forName initialises the loaded class, so its static initialisers run here if they
		// have not already.
		return Class.forName(className);
	}
	
	/**
	 * 获取类名称
	 * @param clazz - 类
	 * @return 类名称
	 */
	public static String getClassName(Class<?> clazz) {
		return clazz.getName();
	}
	
	/**
	 * 获取包名称
	 * @param clazz - 类
	 * @return 包名称
	 */
	public static String getPackageName(Class<?> clazz) {
		Package p = clazz.getPackage();
		// getPackage can return null, for example when the class loader defined no Package. The
		// decoded fallback is returned then.
		return p == null ? decode("") : p.getName();
	}
	
	/**
	 * 获取构造器
	 * @param clazz - 类
	 * @param parameterTypes - 参数类型数组
	 * @return 构造器
	 */
	public static Constructor<?> getConstructor(Class<?> clazz, Class<?> ... parameterTypes)
					throws NoSuchMethodException, SecurityException {
		// Finds private constructors too, but the parameter types must match exactly.
		return clazz.getDeclaredConstructor(parameterTypes);
	}

	/**
	 * 调用构造器新建类实例
	 * @param constructor - 构造器
	 * @param initargs - 构造器参数对象数组
	 * @return 类实例
	 */
	public static Object invokeConstructor(Constructor<?> constructor, Object ... initargs)
			throws InstantiationException, IllegalAccessException,
			IllegalArgumentException, InvocationTargetException {
		// setAccessible(true) allows private constructors to run. The arguments must match the
		// parameter types after unboxing, or newInstance throws IllegalArgumentException.
		constructor.setAccessible(true);
		return constructor.newInstance(initargs);
	}

	/**
	 * 获取所有声明的构造器
	 * @param clazz - 类
	 * @return 构造器列表
	 */
	public static List<StringBuilder> listConstructors(Class<?> clazz) {
		// The JVM does not specify the order of the returned array, so list order can vary between
		// runtimes.
		Constructor<?>[] constructors = clazz.getDeclaredConstructors();
		int count = constructors.length;
		List<StringBuilder> constructorList = new ArrayList<StringBuilder>();
		int i;
		for (i = 0; i < count; i++) {
			Constructor<?> constructor = constructors[i];
			StringBuilder sb = new StringBuilder();
			// Modifier.toString returns "" for package-private members, so such entries start with
			// a space.
			sb.append(Modifier.toString(constructor.getModifiers()) + " ");
			sb.append(clazz.getSimpleName() + decode(""));
			Class[] params = constructor.getParameterTypes();
			int pcount = params.length;
			int j;
			for (j = 0; j < pcount; j++) {
				String ptName = params[j].getSimpleName();
				// Only parameters before the last get a decoded string appended. A constructor
				// with three parameters therefore gets two of them.
				if (j < pcount - 1) {
					sb.append(ptName + decode(""));
				} else {
					sb.append(ptName);
				}
			}
			sb.append(decode(""));
			constructorList.add(sb);
		}
		return constructorList;
	}
	
	/**
	 * 设置对象字段值
	 * @param clazz - 类
	 * @param fieldName - 字段名
	 * @param clazzInstance - 对象实例
	 * @param fValue - 字段新值
	 */
	public static void setField(Class<?> clazz, String fieldName, Object clazzInstance, Object fValue)
					throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
		// Only fields declared on clazz itself are found, so an inherited field needs its
		// declaring superclass passed. For a static field, clazzInstance may be null.
		Field field = clazz.getDeclaredField(fieldName);
		field.setAccessible(true);
		field.set(clazzInstance, fValue);
	}
	
	/**
	 * 列出所有声明字段
	 * @param clazz - 类
	 * @return 声明字段列表
	 */
	public static List<StringBuilder> listDeclaredFields(Class<?> clazz) {
		// Includes private and static fields, but not inherited ones.
		Field[] fields = clazz.getDeclaredFields();
		int count = fields.length;
		List<StringBuilder> fieldList = new ArrayList<StringBuilder>();
		int i;
		for (i = 0; i < count; i++) {
			Field field = fields[i];
			int modifiers = field.getModifiers();
			StringBuilder sb = new StringBuilder();
			sb.append(Modifier.toString(modifiers) + " ");    											// 修饰符
			sb.append(field.getType().getSimpleName() + " ");    										// 类型
			sb.append(field.getName() + decode(""));													// 字段名
			fieldList.add(sb);
		}
		return fieldList;
	}
	
	/**
	 * 获取所有公共字段
	 * @param clazz - 类
	 * @return 公共字段列表
	 */
	public static List<StringBuilder> listPublicFields(Class<?> clazz) {
		// Only public fields, including those inherited from superclasses and interfaces.
		Field[] fields = clazz.getFields();
		int count = fields.length;
		List<StringBuilder> fieldList = new ArrayList<StringBuilder>();
		int i;
		for (i = 0; i < count; i++) {
			Field field = fields[i];
			int modifiers = field.getModifiers();
			StringBuilder sb = new StringBuilder();
			sb.append(Modifier.toString(modifiers) + " ");    											// 修饰符
			sb.append(field.getType().getSimpleName() + " ");    										// 类型
			sb.append(field.getName() + decode(""));													// 字段名
			fieldList.add(sb);
		}
		return fieldList;
	}
	
	/**
	 * 获取方法
	 * @param methodName - 方法名
	 * @param parameterTypes - 参数列表
	 * @return 方法
	 */
	public static Method getMethod(Class<?> clazz, String methodName, Class<?> ... parameterTypes)
					throws NoSuchMethodException, SecurityException {
		// Matches the name and the exact parameter types among methods declared on clazz.
		// Inherited methods are not found.
		return clazz.getDeclaredMethod(methodName, parameterTypes);
	}

	/**
	 * 获取所有声明的方法
	 * @param clazz - 类
	 * @return 方法列表
	 */
	public static List<StringBuilder> listDeclaredMethods(Class<?> clazz) {
		Method[] methods = clazz.getDeclaredMethods();
		int count = methods.length;
		List<StringBuilder> methodList = new ArrayList<StringBuilder>();
		int i;
		for (i = 0; i < count; i++) {
			Method method = methods[i];
			StringBuilder sb = new StringBuilder();
			sb.append(Modifier.toString(method.getModifiers()) + " ");    					// 修饰符
			sb.append(method.getReturnType().getSimpleName() + " ");    			// 返回类型
			sb.append(method.getName() + decode(""));    						// 方法名
			Class[] params = method.getParameterTypes();
			int pcount = params.length;
			int j;
			for (j = 0; j < pcount; j++) {
				String ptName = params[j].getSimpleName();
				// The same rule as in listConstructors applies: the last parameter name is
				// appended bare.
				if (j < pcount - 1) {
					sb.append(ptName + decode(""));
				} else {
					sb.append(ptName);
				}
			}
			sb.append(decode(""));
			methodList.add(sb);
			
		}
		return methodList;
	}
	
	/**
	 * 获取所有公共方法
	 * @param clazz - 类
	 * @return 公共方法列表
	 */
	public static List<StringBuilder> listPublicMethods(Class<?> clazz) {
		// Also lists inherited public methods, such as those of Object.
		Method[] methods = clazz.getMethods();
		int count = methods.length;
		List<StringBuilder> methodList = new ArrayList<StringBuilder>();
		int i;
		for (i = 0; i < count; i++) {
			Method method = methods[i];
			StringBuilder sb = new StringBuilder();
			sb.append(Modifier.toString(method.getModifiers()) + " ");    					// 修饰符
			sb.append(method.getReturnType().getSimpleName() + " ");    			// 返回类型
			sb.append(method.getName() + decode(""));    						// 方法名
			Class[] params = method.getParameterTypes();
			int pcount = params.length;
			int j;
			for (j = 0; j < pcount; j++) {
				String ptName = params[j].getSimpleName();
				if (j < pcount - 1) {
					sb.append(ptName + decode(""));
				} else {
					sb.append(ptName);
				}
			}
			sb.append(decode(""));
			methodList.add(sb);
		}
		return methodList;
	}
	
	/**
	 * 根据类名、方法名、参数列表调用方法
	 * @param className - 类名
	 * @param methodName - 方法名
	 * @param paramTypes - 参数类型数组
	 * @param params - 参数值数组
	 * @return 返回值
	 */
	public static Object invokeMethodByName(String className, String methodName, Class<?>[] paramTypes, Object ... params) {
		// Every exception from loading, lookup or invocation is caught and reported only by its
		// message on standard output. A null return can therefore mean failure or a method that
		// returned null.
		try {
			/**
			 * 依据传入类名称构建类对象
			 */
			Class clazz = loadClass(className);

			/**
			 * 通过外部类别对象，获取外部类中指定方法
			 */
			if (clazz != null) {
				Method method = getMethod(clazz, methodName, paramTypes);
				
				/**
				 * 执行外部类中的方法并返回结果
				 */
				if (method != null) {
					method.setAccessible(true);
					return invokeMethod(method, paramTypes, params);
				}
			}
		} catch (Exception e) {
			System.out.println(decode("") + e.getMessage());
		}
		return null;
	}
	
	/**
	 * 调用指定方法
	 * @param method - 方法
	 * @param object - 方法所属对象（null：表示静态方法）
	 * @param params - 方法参数值
	 * @return 方法返回值
	 */
	public static Object invokeMethod(Method method, Object object, Object ... params)
					throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		method.setAccessible(true);
		// For a static method, object is null. The varargs array is passed to invoke as the
		// argument list.
		return method.invoke(object, params);
	}
	
	/**
	 * 获取父类泛型类型参数中的第一个参数
	 * @param clazz - 类
	 * @return 泛型类型类
	 */
	public static Class<?> getGenericSuperclassArg(Class<?> clazz) {
		// Only the first type argument of the direct superclass is returned. For class A extends
		// Base<String, Integer>, this gives String.class. If that argument is a type variable or a
		// parameterised type, the cast throws ClassCastException.
		Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) (genericSuperclass)).getActualTypeArguments();
            return (Class) types[0];
        } else {
            return null;
        }
	}
	
	/**
	 * 获取超类名称
	 * @param clazz - 类
	 * @return 超类名称
	 */
	public static String getSuperclassName(Class<?> clazz) {
		// getSuperclass returns null for Object, interfaces, primitives and void. The decoded
		// fallback covers those cases.
		Class supclazz = clazz.getSuperclass();
		return supclazz == null ? decode("") : supclazz.getName();
	}
	
	/**
	 * 获取所有泛型接口类型列表
	 * @param clazz - 类
	 * @return 所有泛型接口类型列表
	 */
	public static List<Class<?>> getGenericInterfaceTypes(Class<?> clazz) {
		// Only directly implemented interfaces that are parameterised contribute, and each
		// contributes all of its type arguments. For example, implements Comparable<Foo>, Runnable
		// gives [Foo].
		Type[] interfaces = clazz.getGenericInterfaces();
		int count = interfaces.length;
		List<Class<?>> infTypeList = new ArrayList<Class<?>>();
		int i;
		for (i = 0; i < count; i++) {
			Type inface = interfaces[i];
            if (inface instanceof ParameterizedType) {
                Type[] infTypes = ((ParameterizedType) (inface)).getActualTypeArguments();
                for (Type intype : infTypes) {
                	infTypeList.add((Class) intype);
				}
            }
		}
		return infTypeList;
	}
	
	/**
	 * 获取所有接口名称列表
	 * @param clazz - 类
	 * @return 所有接口名称列表
	 */
	public static List<String> getInterfaceNames(Class<?> clazz) {
		// Only interfaces named directly on clazz are listed. Those implemented through a
		// superclass are not.
		Class[] interfaces = clazz.getInterfaces();
		int count = interfaces.length;
		List<String> faceNameList = new ArrayList<String>();
		int i;
		for (i = 0; i < count; i++) {
			Class inface = interfaces[i];
            faceNameList.add(inface.getSimpleName());
		}
		return faceNameList;
	}
	
	/**
	 * 获取注解名称列表
	 * @param clazz - 类
	 * @return 所有注解名称列表
	 */
	public static List<String> getAnnotationNames(Class<?> clazz) {
		// getAnnotations returns only annotations retained at run time, including those inherited
		// through @Inherited.
		Annotation[] annotations = clazz.getAnnotations();
		int count = annotations.length;
		List<String> annotNameList = new ArrayList<String>();
		int i;
		for (i = 0; i < count; i++) {
			Annotation annotation = annotations[i];
			annotNameList.add(annotation.annotationType().getSimpleName());
		}
		return annotNameList;
	}
	
	/************************************************************************
	 * 控制台打印类信息
	 ***********************************************************************/
	
	/**
	 * 控制台打印传入类名
	 * @param clazz - 类
	 */
	public static void printClassName(Class<?> clazz) {
		System.out.println(getClassName(clazz));
	}
	
	/**
	 * 控制台打印传入类包名
	 * @param clazz - 类
	 */
	public static void printPackageName(Class<?> clazz) {
		System.out.println(getPackageName(clazz));
	}
	
	/**
	 * 控制台打印传入类所有接口名称
	 * @param clazz - 类
	 */
	public static void printInterfaces(Class<?> clazz) {
		List<String> faceNameList = getInterfaceNames(clazz);
		int count = faceNameList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				System.out.println(faceNameList.get(i));
			}
		} else {
			// An empty list prints one decoded line in place of the entries. The other print
			// methods follow the same rule.
			System.out.println(decode(""));
		}
	}
	
	/**
	 * 控制台打印传入类父类名称
	 * @param clazz - 类
	 */
	public static void printSuperclass(Class<?> clazz) {
		System.out.println(getSuperclassName(clazz));
	}
	
	/**
	 * 控制台打印传入类所有声明的构造器
	 * @param clazz - 类
	 */
	public static void printConstructors(Class<?> clazz) {
		// The entries print in whatever order getDeclaredConstructors returned them.
		List<StringBuilder> constructorList = listConstructors(clazz);
		int count = constructorList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				System.out.println(constructorList.get(i));
			}
		} else {
			System.out.println(decode(""));
		}
	}
	
	/**
	 * 控制台打印传入类所有声明的字段
	 * @param clazz - 类
	 */
	public static void printDeclaredFields(Class<?> clazz) {
		List<StringBuilder> fieldList = listDeclaredFields(clazz);
		int count = fieldList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				System.out.println(fieldList.get(i));
			}
		} else {
			System.out.println(decode(""));
		}
	}
	
	/**
	 * 控制台打印传入类所有声明的方法
	 * @param clazz - 类
	 */
	public static void printDeclaredMethods(Class<?> clazz) {
		// The output covers declared methods only, so inherited ones are left out.
		List<StringBuilder> methodList = listDeclaredMethods(clazz);
		int count = methodList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				System.out.println(methodList.get(i));
			}
		} else {
			System.out.println(decode(""));
		}
	}
	
	/**
	 * 控制台打印传入类所有公共字段
	 * @param clazz - 类
	 */
	public static void printPublicFields(Class<?> clazz) {
		List<StringBuilder> fieldList = listPublicFields(clazz);
		int count = fieldList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				System.out.println(fieldList.get(i));
			}
		} else {
			System.out.println(decode(""));
		}
	}
	
	/**
	 * 控制台打印传入类所有公共方法
	 * @param clazz - 类
	 */
	public static void printPublicMethods(Class<?> clazz) {
		// The output includes public methods inherited from Object.
		List<StringBuilder> methodList = listPublicMethods(clazz);
		int count = methodList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				System.out.println(methodList.get(i));
			}
		} else {
			System.out.println(decode(""));
		}
	}
	
	/**
	 * 控制台打印传入类所有注解
	 * @param clazz - 类
	 */
	public static void printAnnotations(Class<?> clazz) {
		// Annotations with class or source retention never appear in this output.
		List<String> annotNameList = getAnnotationNames(clazz);
		int count = annotNameList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				System.out.println(annotNameList.get(i));
			}
		} else {
			System.out.println(decode(""));
		}
	}
}
