/*
 * Gives generic persistence for one entity class, fixed at construction, by passing each call to
 * Spring's HibernateTemplate over the configured session factory. A session factory must be set
 * before any call, and writes join whatever transaction the caller has opened. removeById forwards
 * to deleteById, and the batch methods loop over the single-entity calls. isUnique builds a
 * row-count criteria query from the entity's current property value.
 */
package org.syviria.base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 基于Hibernate的通用DAO及业务操作实现类.
 * 
 */
public class HibernateEntityDao<E, PK extends Serializable> extends HibernateDaoSupport implements EntityDao<E, PK>, Manager<E, PK> {

	private final Class<E> entityClass;

	public HibernateEntityDao(Class<E> entityClass) {
		this.entityClass = entityClass;
	}

	public E getById(PK id) {
		return getHibernateTemplate().get(entityClass, id);
	}

	public void deleteById(PK id) {
		// load gives a reference without reading the row first, and delete then removes that
		// instance.
		getHibernateTemplate().delete(getHibernateTemplate().load(entityClass, id));
	}

	public void removeById(PK id) {
		deleteById(id);
	}

	public void save(E entity) {
		getHibernateTemplate().save(entity);
	}

	public void update(E entity) {
		getHibernateTemplate().update(entity);
	}

	public void saveOrUpdate(E entity) {
		getHibernateTemplate().saveOrUpdate(entity);
	}

	public boolean isUnique(E entity, String uniquePropertyName) {
		// The value is read through the bean getter; eqOrIsNull turns a null value into an IS NULL
		// test, so two entities with null values are not unique.
		DetachedCriteria criteria = DetachedCriteria.forClass(entityClass).setProjection(Projections.rowCount())
				.add(Restrictions.eqOrIsNull(uniquePropertyName, new BeanWrapperImpl(entity).getPropertyValue(uniquePropertyName)));
		// An unsaved entity has a null identifier; a saved one excludes its own row so it does not
		// collide with itself.
		Object id = getSessionFactory().getPersistenceUnitUtil().getIdentifier(entity);
		if (id != null) {
			criteria.add(Restrictions.not(Restrictions.idEq(id)));
		}
		// The row-count projection returns a Long, so it is compared with 0L; an Integer zero
		// would never be equal.
		return getHibernateTemplate().findByCriteria(criteria).get(0).equals(0L);
	}

	public void flush() {
		getHibernateTemplate().flush();
	}

	public List<E> findAll() {
		return getHibernateTemplate().loadAll(entityClass);
	}

	@SuppressWarnings("unchecked")
	public List<E> findAll(String hql, Map<String, ?> params) {
		// setProperties binds each map entry to the named query parameter with the same key.
		return getHibernateTemplate().execute(session -> session.createQuery(hql).setProperties(params).list());
	}

	public void batchInsert(List<E> entities) {
		entities.forEach(this::save);
	}

	public void batchUpdate(List<E> entities) {
		entities.forEach(this::update);
	}

	public void batchDelete(List<E> entities) {
		// Deletes each given instance directly, with no lookup by id.
		entities.forEach(getHibernateTemplate()::delete);
	}
}
