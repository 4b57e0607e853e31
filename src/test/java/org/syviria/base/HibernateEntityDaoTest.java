/*
 * Tests the DAO against the Example database, which is shared statically by all tests. Each test
 * runs in its own transaction, opened before it and rolled back after it, so rows from one test
 * never reach another.
 */
package org.syviria.base;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.syviria.base.Example.Person;

/**
 * HibernateEntityDao测试类.
 * 
 */
public class HibernateEntityDaoTest {

	private static HibernateEntityDao<Person, Long> dao = Example.createDao();
	private static HibernateTransactionManager transactionManager = new HibernateTransactionManager(dao.getSessionFactory());
	private TransactionStatus status;

	@Before
	public void begin() {
		// A null definition means default transaction settings.
		status = transactionManager.getTransaction(null);
	}

	@After
	public void rollback() {
		transactionManager.rollback(status);
	}

	@Test
	public void savesUpdatesFindsAndRemoves() {
		Person a = new Person();
		dao.save(a);
		Person b = new Person();
		dao.saveOrUpdate(b);
		dao.flush();
		// Clearing detaches a and b, so the next calls reattach detached instances and later reads
		// come from the database.
		dao.getHibernateTemplate().clear();
		a.setName("a");
		dao.update(a);
		b.setName("b");
		dao.saveOrUpdate(b);
		dao.flush();
		dao.getHibernateTemplate().clear();
		assertEquals("a", dao.getById(a.getId()).getName());
		// Two rows, because the other test's rows were rolled back.
		assertEquals(2, dao.findAll().size());
		assertEquals(b.getId(), dao.findAll("from Person where name = :name", singletonMap("name", "b")).get(0).getId());
		dao.removeById(a.getId());
		assertNull(dao.getById(a.getId()));
	}

	@Test
	public void batchesAndChecksUniqueness() {
		Person a = new Person();
		List<Person> people = Arrays.asList(a, new Person());
		dao.batchInsert(people);
		dao.flush();
		dao.getHibernateTemplate().clear();
		a.setName("a");
		dao.batchUpdate(people);
		// a is the only row named "a", and its own id is excluded, so it counts as unique.
		assertTrue(dao.isUnique(a, "name"));
		Person b = new Person();
		b.setName("a");
		// b has no id, so a's stored row with the same name is counted.
		assertFalse(dao.isUnique(b, "name"));
		dao.batchDelete(people);
		assertTrue(dao.findAll().isEmpty());
	}
}
