package org.syviria.base;

import java.io.Serializable;
import java.util.List;

/**
 * 领域对象DAO接口类.
 * 
 */
public interface EntityDao<E, PK extends Serializable> {

	/**
	 * 根据Id主键获取Entity对象.
	 * 
	 * @param id 主键
	 * @return Entity对象
	 */
	Object getById(PK id);

	/**
	 * 根据id删除Entity对象.
	 * 
	 * @param id 主键
	 */
	void deleteById(PK id);

	/**
	 * 持久化Entity对象.
	 * 
	 * @param entity Entity对象
	 */
	void save(E entity);

	/**
	 * 更新Entity对象.
	 * 
	 * @param entity Entity对象
	 */
	void update(E entity);

	/**
	 * 保存或更新Entity对象.
	 * 
	 * @param entity Entity对象
	 */
	void saveOrUpdate(E entity);

	/**
	 * 判断对象的属性值在数据库内是否唯一.
	 * 
	 * @param entity Entity对象
	 * @param uniquePropertyName 需唯一的属性名
	 * @return boolean
	 */
	boolean isUnique(E entity, String uniquePropertyName);

	/**
	 * 刷新.
	 */
	void flush();

	/**
	 * 获得所有的E列表.
	 * @return List
	 */
	List<E> findAll();

	/**
	 * 批量插入数据
	 * @param entities 要插入的Entity对象列表
	*/
	void batchInsert(List<E> entities);
	
	/**
	 * 批量更新数据
	 * @param entities 要更新的Entity对象列表
	 */
	void batchUpdate(List<E> entities);
	
	/**
	 * 批量删除数据
	 * @param entities 要删除的Entity对象列表
	 */
	void batchDelete(List<E> entities);
}
