package org.syviria.base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * 通用业务操作接口.
 * 
 */
public interface Manager<E, PK extends Serializable> {


    // ~ Methods ================================================================

    /**
    * 根据Id获取对象.
    * 
    * @param id 实体的id
    * @return 实体对象
    * @throws DataAccessException 访问数据异常
    */
    public E getById(final PK id) throws DataAccessException;

    /**
     * 根据指定的hql和条件获取对象列表.
     * 
     * @param hql hql语句
     * @param params 查询参数，参数需要起别名
     * @return 对象列表
     * @throws DataAccessException 访问数据异常
     */
    List<E> findAll(String hql, Map<String, ?> params) throws DataAccessException;
    
    /**
     * 获取全部对象列表.
     * 
     * @return 对象列表
     * @throws DataAccessException 访问数据异常
     */
    public List<E> findAll() throws DataAccessException;

   

    /**
     * 保存新增或修改的对象.
     * 
     * @param o 实体对象
     * @throws DataAccessException 访问数据异常
     */
    public void saveOrUpdate(final E o) throws DataAccessException;

    /**
    * 保存新增的对象.
    * 
    * @param o 实体对象
    * @throws DataAccessException 访问数据异常
    */
    public void save(final E o) throws DataAccessException;
    

    /**
     * 根据Id删除对象.
     * 
     * @param id 实体的id
     * @throws DataAccessException 访问数据异常
     */
    public void removeById(final PK id) throws DataAccessException;
    
    /**
     * 修改对象.
     * 
     * @param o 对象
     * @throws DataAccessException 访问数据异常
     */
    public void update(final E o) throws DataAccessException;  
    
    /**
     * 判断对象的属性值在数据库内是否唯一.
     * 
     * @param entity 输入对象
     * @param propertyName 验证属性名
     * @return true:属性在数据库里是唯一的
     * @throws DataAccessException 访问数据异常
     */
    public boolean isUnique(final E entity, final String propertyName) throws DataAccessException;

  
}
